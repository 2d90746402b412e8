/*
 * On click, shows the web loading state when the activity's imageUrl is null or empty, and reloads
 * the web content otherwise. Either way it then records page view 231 for the current group-buy
 * id.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class BookClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public BookClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageUrl == null
				|| "".equals(activity.imageUrl)) {
			WXEntryActivity
					.showWebLoading(activity);
		} else {
			WXEntryActivity
					.reloadWeb(activity);
		}
		AppUtils.recordPageView(activity, WXEntryActivity
				.getGroupBuyDetail(activity).getGroupBuyId(), 231);
	}

}
