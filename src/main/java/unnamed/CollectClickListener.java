/*
 * Handles the collect action. It records page view 234, but only while the first web container is
 * visible, and then reads the login flag from the activity's preferences into pendingFlag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.wxapi.WXEntryActivity;

public class CollectClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public CollectClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (WXEntryActivity.getFirstWebContainer(activity).getVisibility() == View.VISIBLE) {
			AppUtils.recordPageView(activity, WXEntryActivity
					.getGroupBuyDetail(activity).getGroupBuyId(), 234);
		}
		activity.pendingFlag = WXEntryActivity.getPrefs(activity).getBoolean(
				AppConstants.weatherLoginKey, false);
		// Without the flag, hasNewMessages is cleared and LoginRegActivity is started with enter
		// set to collect and request code 50002. With the flag, the collect request starts at
		// once.
		if (!activity.pendingFlag) {
			AppConstants.hasNewMessages = false;
			Intent it = new Intent(activity, LoginRegActivity.class);
			it.putExtra("enter", "collect");
			activity.startActivityForResult(it, 50002);
		} else {
			WXEntryActivity.startCollectRequest(activity);
		}
	}
}
