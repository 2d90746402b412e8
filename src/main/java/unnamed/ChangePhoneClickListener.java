/*
 * Opens the web page for changing the bound phone number. It does so only when network info is
 * available and a base URL is stored under bindmobile_url. With no network it shows a connection
 * error, and with an empty URL the tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;

/**
 * 转到修改手机号的监听器
 */
public class ChangePhoneClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public ChangePhoneClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.getNetworkInfo(ProduceOrderActivity.getContext(activity)) != null) {
			final String url = ProduceOrderActivity.getPreferences(activity).getString(
					"bindmobile_url", "");
			if (url == null || "".equals(url)) {
				return;
			}
			final Intent intent = new Intent(ProduceOrderActivity.getContext(activity),
					AccountSettingsPhoneWebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			String session = ProduceOrderActivity.getPreferences(activity).getString("sessionid", "");
			// The page address is the stored base URL plus a fixed path, with the stored session
			// id as the session query value; that id is empty if none is saved.
			intent.putExtra("url", url + "/ClientPayPassword/ChangePhone.ashx?session=" + session); // 链接地址
			intent.putExtra("state", true);
			intent.putExtra("from", "produceOrderActivity");
			activity.startActivity(intent);
		} else {
			NetworkUtils.showConnectError(ProduceOrderActivity.getContext(activity));
		}
	}
}
