/*
 * Async login for a chosen city. onPreExecute shows a cancelable loading dialog, the background
 * step calls ApiClient.login with the located city, and onPostExecute either saves and broadcasts
 * the choice or shows an error. Any exception from login becomes a null response, which is handled
 * as a failed fetch.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elreza.TabMainActivity;
import com.elreza.cityswitch.CustomerListView;
import com.elreza.response.LoginResponse;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

public class CityLoginTask extends AsyncTask<Void, Void, LoginResponse> {

	final CustomerListView view;
	
	CityLoginTask(CustomerListView view) {
		this.view = view;
	}

	@Override
	protected LoginResponse doInBackground(Void... params) {
		return loginInBackground(params);
	}

	@Override
	protected void onPostExecute(LoginResponse result) {
		handleResponse(result);
	}

	@Override
	protected void onPreExecute() {
		CustomerListView.setDialog(view, new LoadingDialogBuilder(view, view
				.getString(R.string.alert_waiting)).show());
		CustomerListView.getDialog(view).setCancelable(true);
	}

	protected LoginResponse loginInBackground(Void... params) {
		LoginResponse loginResponse = null;
		ApiClient apiClient = ApiClient.getInstance();

		try {
			// 登陆
			loginResponse = apiClient.login(this.view, CustomerListView.getLocatedCity(view),
					true);
		} catch (Exception e) {

		}
		return loginResponse;
	}

	protected void handleResponse(LoginResponse response) {
		if (response != null) {
			// A ret of "0" means success; any other value shows the server's text, or "获取数据失败"
			// when that text is empty.
			if ("0".equals(response.getRet())) {
				// 保存选择的城市
				CustomerListView.getPrefs(view).edit().putString("cityname", CustomerListView.getLocatedCity(view))
						.commit();
				WoContext.getInstance().setOffline(true);

				// 通知其他activity更新内容
				Intent refreshIntent = new Intent(
						"com.wwt.hotel.10003");
				refreshIntent.putExtra("index", 0);
				refreshIntent.putExtra("locchange", true);
				view.sendBroadcast(refreshIntent);

				// "firstlogin" defaults to true, so with no stored value the app opens
				// TabMainActivity with CLEAR_TOP and the firstlogin extra; otherwise it only
				// switches the shared tab host to tab 0.
				if (CustomerListView.getPrefs(view).getBoolean("firstlogin", true)) {
					Intent intent = new Intent();
					intent.setClass(view, TabMainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("firstlogin", true);
					view.startActivity(intent);
				} else {

					TabHolder.tabHost.setCurrentTab(0);
				}
				// The dialog is dismissed before finish so it is not left attached to a finishing
				// activity.
				if (CustomerListView.getDialog(view) != null)
					CustomerListView.getDialog(view).dismiss();
				view.finish();
			} else {
				if (CustomerListView.getDialog(view) != null)
					CustomerListView.getDialog(view).dismiss();
				AppUtils.showMessage(
						view,
						TextUtils.isEmpty(response.getText()) ? "获取数据失败"
								: response.getText());
			}
		} else {

			if (CustomerListView.getDialog(view) != null)
				CustomerListView.getDialog(view).dismiss();
			AppUtils.showMessage(view, "获取数据失败");
		}

	}
}
