/*
 * Background task that asks the server for the payment details of the order id held in the
 * helper's third slot. On the main thread it then fills the helper and builds the payment object.
 * BuyWebViewClient passes the helper as the single parameter. Every failure path sets
 * AppConstants.firstLoginFlag back to true so a later client link can retry.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.elreza.BuyActivity;
import com.elreza.response.PayOrderResponse;
import com.wwt.hotel.R;

public class PayOrderTask extends AsyncTask {

	PayOrderTask(final BuyActivity activity) {
		this.activity = activity;
		api = ApiClient.getInstance();
	}

	/**
	 * 支付订单,请求webservice
	 */
	protected PayOrderResponse requestPayOrder(final FourStrings... params) {
		final FourStrings buyparams = params[0];
		PayOrderResponse pResponse = null;
		try {
			// 调用WebService获取支付需要的参数
			response = api.payOrder(BuyActivity.getAppContext(activity), buyparams.getThird());
			pResponse = response;
		} catch (final Exception e) {
			AppConstants.firstLoginFlag = true;
			e.printStackTrace();
		}

		return pResponse;
	}

	protected void handlePayResult(final PayOrderResponse pResp) {

		// An empty price is treated the same as a null response.
		if (pResp != null && pResp.getPrice().length() > 0) {
			// Fields map as follows: description to second, short title to first, price to fourth.
			BuyActivity.getPayHelper(activity).setSecond(pResp.getDesc());
			BuyActivity.getPayHelper(activity).setFirst(pResp.getStitle());
			BuyActivity.getPayHelper(activity).setFourth(pResp.getPrice());

			// Built from the filled helper, the response, the price and "1". The instance is not
			// kept.
			new AlipayPayment(BuyActivity.getAppContext(activity), BuyActivity.getPayHelper(activity),
					pResp, BuyActivity.getPayHelper(activity).getFourth(), null, "1");
		} else {
			AppConstants.firstLoginFlag = true;
			DialogUtil.showDialog((Activity) BuyActivity.getAppContext(activity), "提示", "服务器忙,请稍后再试!",
					R.drawable.info);
		}

	}

	protected Object doInBackground(final Object... params) {
		return requestPayOrder((FourStrings[]) params);
	}

	protected void onPostExecute(final Object result) {
		handlePayResult((PayOrderResponse) result);
	}

	/**
	 * ApiClient.getInstance() is fetched again here, even though the constructor already set it.
	 */
	protected void onPreExecute() {
		api = ApiClient.getInstance();
	}

	final BuyActivity activity;
	private ApiClient api;
	private PayOrderResponse response;
}
