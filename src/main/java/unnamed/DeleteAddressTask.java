/*
 * Deletes one address on the server and then reloads the list. onPreExecute shows a loading
 * dialog. doInBackground sends the id passed as params[0] and stores the response on the activity.
 * onPostExecute closes the dialog, and on a result of "0" it starts AddressListTask to refresh the
 * list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.response.BaseResponse;

public class DeleteAddressTask extends AsyncTask<String, Void, BaseResponse>{
	
	private String resultCode;
	private Dialog progressDialog;
	private String errorMessage;
	final GoodsDeliveryAddressListActivity activity;

	DeleteAddressTask(GoodsDeliveryAddressListActivity goodsDeliveryAddressListActivity) {
		this.activity = goodsDeliveryAddressListActivity;
	}

	private ApiClient api = ApiClient.getInstance();
	@Override
	protected BaseResponse doInBackground(String... params) {
		BaseResponse response = null;
		// With no network info the request is skipped, and a null result makes onPostExecute show
		// the connection error.
		if (null != NetworkUtils.getNetworkInfo(GoodsDeliveryAddressListActivity.getActivityContext(activity))) {
			try {
				GoodsDeliveryAddressListActivity.setResponse(activity,api.deleteAddress(GoodsDeliveryAddressListActivity.getActivityContext(activity), params[0]));
				response = GoodsDeliveryAddressListActivity.getResponse(activity);

			} catch (Exception e) {

			}
		}
		return response;
	}

	@Override
	protected void onPostExecute(BaseResponse data) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (null != data) {
			resultCode = data.getRet();
			if (null != resultCode && resultCode.equals("0")) {
				new AddressListTask(activity).execute((Void)null);
			} else if (null != resultCode && resultCode.equals("-1")) {
				errorMessage = data.getText();
				if (null != errorMessage && !errorMessage.equals("")) {
					Toast.makeText(GoodsDeliveryAddressListActivity.getActivityContext(activity), errorMessage, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			NetworkUtils.showConnectError(GoodsDeliveryAddressListActivity.getActivityContext(activity));
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialogBuilder((Activity)GoodsDeliveryAddressListActivity.getActivityContext(activity), "删除用户地址").show();
		progressDialog.setCancelable(true);
	}
}
