/*
 * Loads the user's address list off the UI thread and fills the list activity with it.
 * onPreExecute shows a cancelable loading dialog, doInBackground fetches the list through
 * ApiClient, and onPostExecute hands the result to showAddressResult. That method always closes
 * the dialog first. On success it installs a new adapter, or clears the list when there are no
 * addresses; on any failure it shows a connection error and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.response.UserAddressResponse;

public class AddressListTask extends AsyncTask<Void, Void, UserAddressResponse> {
	private ApiClient api = ApiClient.getInstance();
	private Dialog loadingDialog;
	private UserAddressResponse response;
	final GoodsDeliveryAddressListActivity activity;

	public AddressListTask(GoodsDeliveryAddressListActivity a) {
		activity = a;
	}

	@Override
	protected UserAddressResponse doInBackground(Void... params) {
		// Null network info counts as offline, so no request is made and null is returned, which
		// sends the result down the error path.
		boolean hasConnect = (NetworkUtils.getNetworkInfo(GoodsDeliveryAddressListActivity.getActivityContext(activity)) != null);
		UserAddressResponse rtn = null;
		if (hasConnect) {
			try {
				// 获取用户地址信息列表
				response = api.getUserAddresses(GoodsDeliveryAddressListActivity.getActivityContext(activity), GoodsDeliveryAddressListActivity.getTransferAddress(activity));

				rtn = response;

			} catch (Exception e) {
				// Any exception from the API call becomes null, so failures and being offline are
				// handled the same way after execution.
				rtn = null;
			}
		}
		return rtn;
	}

	protected void showAddressResult(UserAddressResponse rtn) {
		// Dismissing before branching closes the dialog on both the success and the failure path.
		if (loadingDialog != null && loadingDialog.isShowing()) {

			loadingDialog.dismiss();

		}
		// Only a non-null response whose ret is "0" counts as success; null covers both offline
		// and exception cases.
		if (rtn != null && rtn.getRet().equals("0")) {
			// 有联网,返回结果成功
			GoodsDeliveryAddressListActivity.setAddresses(activity, rtn.getAddressList());
			// A non-empty list shows the hint and binds a fresh adapter built from the stored
			// addresses, while a null or empty list hides the hint and detaches any old adapter.
			if (GoodsDeliveryAddressListActivity.getAddresses(activity) != null && GoodsDeliveryAddressListActivity.getAddresses(activity).size() > 0) {
				GoodsDeliveryAddressListActivity.getHintView(activity).setVisibility(View.VISIBLE);
				GoodsDeliveryAddressListActivity.setAdapter(activity, new AddressListAdapter(activity));
				GoodsDeliveryAddressListActivity.getListView(activity).setAdapter(GoodsDeliveryAddressListActivity.getAdapter(activity));
			} else {
				GoodsDeliveryAddressListActivity.getHintView(activity).setVisibility(View.GONE);
				GoodsDeliveryAddressListActivity.getListView(activity).setAdapter(null);
			}
		} else {
			// 连接失败，提示失败
			NetworkUtils.showConnectError(GoodsDeliveryAddressListActivity.getActivityContext(activity));
			// Failure closes the list screen instead of leaving an empty list on display.
			activity.finish();
		}
	}

	@Override
	protected void onPostExecute(UserAddressResponse rtn) {
		showAddressResult(rtn);
	}

	@Override
	protected void onPreExecute() {
		// The cast requires the activity context to be an Activity, because the dialog builder
		// takes one.
		loadingDialog = new LoadingDialogBuilder((Activity) GoodsDeliveryAddressListActivity.getActivityContext(activity), "正在载入").show();
		loadingDialog.setCancelable(true);

	}

}
