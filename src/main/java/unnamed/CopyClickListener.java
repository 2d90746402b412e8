/*
 * On click, opens the call dialog for the vendor's phone number and then records page view 226 for
 * the current group-buy id.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class CopyClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public CopyClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		AppUtils.showCallDialog(activity,
				activity.vendor.getPhone());

		AppUtils.recordPageView(activity, WXEntryActivity
				.getGroupBuyDetail(activity).getGroupBuyId(), 226);
	}

}
