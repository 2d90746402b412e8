/*
 * On click, reloads the activity's web content through the static reloadWeb helper, without
 * recording a page view.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class WXEntryRefreshClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public WXEntryRefreshClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WXEntryActivity
				.reloadWeb(activity);
	}

}
