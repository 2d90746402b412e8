/*
 * Saves the address form in the background and reports the outcome. onPreExecute shows a
 * cancelable loading dialog. doInBackground checks network info, then sends the form values stored
 * on the activity through ApiClient. onPostExecute closes the dialog and branches on the
 * response's ret code. On success it opens the address list and finishes the form; otherwise it
 * shows a toast or a connection error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;
import com.elreza.response.BaseResponse;
import com.elreza.utils.Utils;

public class SaveAddressTask extends AsyncTask<Void, Void, BaseResponse> {
	private BaseResponse response;
	private String code;
	private String message;
	final GoodsNewDeliveryAddressActivity activity;

	/**
	 * The shared ApiClient instance is fetched when the task is constructed.
	 */
	private ApiClient apiClient = ApiClient.getInstance();

	private Dialog loadingDialog;
	
	SaveAddressTask(GoodsNewDeliveryAddressActivity goodsnewdeliveryaddressactivity) {
        super();
        activity = goodsnewdeliveryaddressactivity;
    }
	/**
	 * Returns null when there is no network info. The response field is reset to null before the
	 * call and is only assigned if the call returns, so any exception also yields null.
	 */
	protected BaseResponse saveAddress(Void... params) {
		if (NetworkUtils.getNetworkInfo(GoodsNewDeliveryAddressActivity.getActivityContext(activity)) != null) {
			response = null;
			try {
				response = apiClient.saveDeliveryAddress(
						GoodsNewDeliveryAddressActivity.getActivityContext(activity),
						GoodsNewDeliveryAddressActivity.getUserAddressId(activity),
						Utils.getInstance().escapeXml(
								GoodsNewDeliveryAddressActivity.getConsigneeName(activity)),
						Utils.getInstance().escapeXml(
								GoodsNewDeliveryAddressActivity.getProvinceCode(activity)),
						GoodsNewDeliveryAddressActivity.getCityCode(activity),
						GoodsNewDeliveryAddressActivity.getCountyCode(activity),
						GoodsNewDeliveryAddressActivity.getProvinceName(activity),
						GoodsNewDeliveryAddressActivity.getCityName(activity),
						GoodsNewDeliveryAddressActivity.getCountyName(activity),
						GoodsNewDeliveryAddressActivity.getAddressLabel(activity),
						GoodsNewDeliveryAddressActivity.isProvinceChosen(activity));

				return response;
			} catch (Exception localException) {
				return response;
			}
		} else {
			return null;
		}
	}

	/**
	 * The code is read only from a non-null result. A fresh task starts with code null, so a null
	 * result falls through to the connection-error branch. The value "0" counts as success, "-1"
	 * shows the server's text, and any other code is treated as a connection error.
	 */
	protected void handleSaveResult(BaseResponse result) {
		// The loading dialog may already be closed because it is cancelable, so it is dismissed
		// only while it is still showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (result != null) {
			code = result.getRet();
		}
		if ((code != null) && code.equals("0")) {
			Toast.makeText(
					GoodsNewDeliveryAddressActivity.getActivityContext(activity), "保存地址成功", Toast.LENGTH_SHORT)
					.show();

			Intent addressIntent = new Intent(
					activity,
					GoodsDeliveryAddressListActivity.class);
			// CLEAR_TOP means that if an address list is already in the task, the activities above
			// it are closed instead of stacking a second list.
			addressIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			addressIntent.putExtra("addressid", GoodsNewDeliveryAddressActivity.getAddressIdExtra(activity));
			// The account flag is forwarded only when the activity's delivery access is exactly
			// "account".
			if (!TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getDeliveryAccess(activity))
					&& GoodsNewDeliveryAddressActivity.getDeliveryAccess(activity).equals("account")) {
				addressIntent.putExtra("delivery_access", "account");
			}
			addressIntent.putExtra("transfer_goodis_address_zx", GoodsNewDeliveryAddressActivity.getTransferAddress(activity));
			activity.startActivity(addressIntent);
			activity.finish();
		} else if ((code != null) && code.equals("-1")) {
			message = result.getText();
			// A null or empty server message shows no toast, leaving the form open without
			// feedback.
			if (((message != null) && !message.equals(""))) {
				Toast.makeText(
						GoodsNewDeliveryAddressActivity.getActivityContext(activity), message,
						Toast.LENGTH_SHORT).show();
			}
			
		} else {
			NetworkUtils.showConnectError(GoodsNewDeliveryAddressActivity.getActivityContext(activity));
		}
	}

	@Override
	protected BaseResponse doInBackground(Void... params) {
		return saveAddress(params);
	}

	@Override
	protected void onPostExecute(BaseResponse result) {
		handleSaveResult(result);

	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog is up while the request is in
		// flight.
		loadingDialog = new LoadingDialogBuilder((Activity) GoodsNewDeliveryAddressActivity.getActivityContext(activity), "正在载入").show();
		// Cancelling the dialog only hides it. The background request keeps running.
		loadingDialog.setCancelable(true);
	}

}
