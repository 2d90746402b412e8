/*
 * Submits an order through ApiClient on a background thread while a loading dialog is shown, then
 * acts on the result. onPreExecute requires the context to be an Activity in order to show the
 * dialog. doInBackground maps the TransferGoodsInfo fields to placeOrder arguments and returns
 * null on any exception. onOrderPlaced then dismisses the dialog and either forwards a success to
 * the caller's Handler, broadcasts changed inventories, or reports an error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.response.PlaceOrderResponse;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderTask extends AsyncTask<Void, Integer, PlaceOrderResponse> {

	private Context context;

	private TransferGoodsInfo transferInfo;
	private Handler handler;

	Dialog progressDialog;

	private ApiClient apiClient;

	private PlaceOrderResponse successResponse;

	private SharedPreferences prefs;

	private String resultMessage;
	private String resultCode;
	private String errorMessage;
	private PlaceOrderResponse backgroundResult;

	public PlaceOrderTask(Context context, TransferGoodsInfo transferInfo, Handler handler) {
		this.transferInfo = transferInfo;
		this.handler = handler;
		this.context = context;
		this.apiClient = ApiClient.getInstance();
		prefs = context.getSharedPreferences("wowoPrefs", android.content.Context.MODE_PRIVATE);

	}

	@Override
	protected PlaceOrderResponse doInBackground(Void... params) {

		try {

			// The getters feed differently named arguments: the goods description becomes
			// cardCode, the goods price becomes cardPwd and the goods count becomes price; the
			// false argument is fixed.
			String cardCode = transferInfo.getGoodsDesc();
			String cardPwd = transferInfo.getGoodsPrice();
			String price = transferInfo.getGoodsNum();
			String busInfo = transferInfo.getGoodsImage();
			String busName = transferInfo.getGoodsExtra();
			String product = transferInfo.getGoodsTag();
			boolean csState = transferInfo.isSelected();
			String reMark = transferInfo.getRemark();
			String recvName = transferInfo.getReceiverName();
			String recvPhone = transferInfo.getReceiverPhone();
			List presentList = transferInfo.getGoodsList();

			backgroundResult = apiClient.placeOrder(context, busInfo, cardCode, price, busName, cardPwd, csState, product, false, reMark, recvName,
					recvPhone, presentList);

			return backgroundResult;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {

		progressDialog = new LoadingDialogBuilder((Activity) context, "正在载入").show();
		// The back key only dismisses the dialog through the listener; the task keeps running and
		// onOrderPlaced still runs.
		progressDialog.setOnKeyListener(new PlaceOrderDialogKeyListener(this));
	}

	@Override
	protected void onPostExecute(PlaceOrderResponse result) {

		onOrderPlaced(result);
	}

	protected void onOrderPlaced(PlaceOrderResponse result) {

		if (progressDialog != null) {

			progressDialog.dismiss();
		}

		if (result != null) {
			resultCode = result.getRet();
			resultMessage = result.getRcode();
			// On ret "0", the quick-state flag is committed to preferences. The handler then gets
			// a Message with what 0 carrying the goods info and the response.
			if (!TextUtils.isEmpty(resultCode) && resultCode.equals("0")) {

				successResponse = result;

				prefs.edit().putBoolean("quickstate", successResponse.isCsFlag()).commit();
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putParcelable("TRANSFERGOODSINFO_ZX", transferInfo);
				b.putParcelable("PLACEORDERINFO", successResponse);
				msg.setData(b);
				handler.sendMessage(msg);

			} else if (!TextUtils.isEmpty(resultCode) && resultCode.equals("-1") && !TextUtils.isEmpty(resultMessage)
					&& resultMessage.equals("-1")) {
				Intent messageIntent = new Intent("inventory_change");
				Bundle messageBundle = new Bundle();
				messageBundle.putParcelableArrayList("inventories", (ArrayList) result.getGiftList());
				messageIntent.putExtras(messageBundle);
				context.sendBroadcast(messageIntent);
			} else {
				// Any other ret shows the server text, but only when it is non-null and non-empty.
				errorMessage = result.getText();
				if (errorMessage != null && !"".trim().equals(errorMessage)) {
					Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
				}

			}
		} else {
			// Reached when doInBackground returned null.
			NetworkUtils.showConnectError(context);
		}
	}
}
