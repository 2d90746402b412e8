/*
 * Shows the activity's share dialog and records a page view for the current group-buy id. The code
 * is 235 when the first web container is visible and 103 otherwise.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class ShowDialogClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	
	public ShowDialogClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			WXEntryActivity.getShareDialog(activity).show();
			if (WXEntryActivity.getFirstWebContainer(activity).getVisibility() == View.VISIBLE) {
				AppUtils.recordPageView(activity, WXEntryActivity
						.getGroupBuyDetail(activity).getGroupBuyId(), 235);
			} else {
				AppUtils.recordPageView(activity, WXEntryActivity
						.getGroupBuyDetail(activity).getGroupBuyId(), 103);
			}
	}

}
