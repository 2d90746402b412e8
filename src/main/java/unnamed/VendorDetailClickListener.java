/*
 * On click, opens LkfVendorActivity with the whole current GroupBuyDetail as the detail extra, not
 * just its id. It then records page view 227 for that detail's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LkfVendorActivity;
import com.elreza.wxapi.WXEntryActivity;

public class VendorDetailClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public VendorDetailClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LkfVendorActivity.class);
		intent.putExtra("detail", WXEntryActivity.getGroupBuyDetail(activity));
		activity.startActivity(intent);
		AppUtils.recordPageView(activity, WXEntryActivity.getGroupBuyDetail(activity).getGroupBuyId(), 227);
	}

}
