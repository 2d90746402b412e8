/*
 * Loads goods details for the order screen in the background. The goods id, order source and city
 * id come from the activity's order. The response is stored on the activity, and the result is
 * turned into a message for the activity's uiHandler: 1 on success and 0 on failure. A null
 * response shows a connection error and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.response.GoodsInfoResponse;

/**
 * 商品信息异步读取器
 */
public class GoodsInfoLoadTask extends AsyncTask<Void, Void, GoodsInfoResponse>
{

	private ApiClient api = ApiClient.getInstance();
	private Dialog progressDialog;
	private String resultCode;
	final ProduceOrderActivity activity;

	public GoodsInfoLoadTask(ProduceOrderActivity produceOrderActivity)
	{
		this.activity = produceOrderActivity;
	}

	@Override
	protected GoodsInfoResponse doInBackground(Void... params)
	{
		GoodsInfoResponse response = null;
		if (null != NetworkUtils.getNetworkInfo(ProduceOrderActivity.getContext(activity)))
		{
			try
			{
				// The loaded info is stored on the activity before it is read back, because
				// handler message 1 later reads it from there.
				ProduceOrderActivity.setGoodsInfo(activity, api.getGoodsInfo(ProduceOrderActivity.getContext(activity), ProduceOrderActivity.getOrder(activity).getGoodsId(), ProduceOrderActivity.getOrder(activity).getOrderSource(), ProduceOrderActivity.getOrder(activity).getCityId()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return response;
			}
			response = ProduceOrderActivity.getGoodsInfo(activity);
		}
		return response;
	}

	@Override
	protected void onPostExecute(GoodsInfoResponse response)
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		if (null != response)
		{
			resultCode = response.getRet();
			if (null != resultCode)
			{
				// A code of "0" sends 1, and a code of "-1" or a null code sends 0. Any other code
				// sends nothing and leaves the screen as it is.
				if (resultCode.equals("0"))
				{
					activity.uiHandler.sendEmptyMessage(1);
				}
				else if (resultCode.equals("-1"))
				{
					activity.uiHandler.sendEmptyMessage(0);
				}
			}
			else
			{
				activity.uiHandler.sendEmptyMessage(0);
			}
		}
		else
		{
			NetworkUtils.showConnectError(ProduceOrderActivity.getContext(activity));
			activity.finish();
		}
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = new LoadingDialogBuilder((Activity) ProduceOrderActivity.getContext(activity), "正在载入").show();
		progressDialog.setCancelable(true);
	}
}
