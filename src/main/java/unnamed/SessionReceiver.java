/*
 * When the broadcast arrives, rebuilds the buy page URL with the saved session id appended by
 * AppUtils.appendWwsid. It then reloads the web view, so a login finished on another screen
 * reaches the page.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.BuyActivity;

public class SessionReceiver extends BroadcastReceiver {

	public SessionReceiver(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// 登录后加载sessionid
		String session = BuyActivity.getSharedPrefs(activity).getString("sessionid", "");
		String url = BuyActivity.getBuyUrl(activity);
		url = AppUtils.appendWwsid(session, url);
		if (url != "") {
			BuyActivity.getWebView(activity).loadUrl(url);
		}
	}

	final BuyActivity activity;
}
