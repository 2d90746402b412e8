/*
 * Opens the map screen for the activity's single vendor when both latitude and longitude are
 * non-null. Otherwise it only shows a message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.selective.AMapActivity;
import com.elreza.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class MapClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public MapClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.vendor.getLatitude() != null
				&& activity.vendor.getLongitude() != null) {
			Intent intent = new Intent(activity, AMapActivity.class);
			intent.putExtra("num", 0);
			// The vendor is wrapped in a one-element list because the map screen receives vendors
			// as a parcelable list under venders, with num set to 0.
			List venders = new ArrayList();
			venders.add(activity.vendor);
			intent.putParcelableArrayListExtra("venders",
					(ArrayList) venders);
			// The id extra holds the detail's city id. It is added and logged only when a
			// group-buy detail is present.
			if (WXEntryActivity.getGroupBuyDetail(activity) != null) {
				intent.putExtra("id",
						WXEntryActivity.getGroupBuyDetail(activity)
								.getCityId());
				AppConstants.log("CID", WXEntryActivity
						.getGroupBuyDetail(activity).getCityId()
						+ "");
			}
			intent.putExtra("vendorname", activity.vendor.getName());
			activity.startActivity(intent);

			AppUtils.recordPageView(activity, WXEntryActivity
					.getGroupBuyDetail(activity).getGroupBuyId(), 225);
		} else {
			AppUtils.showMessage(activity, "没有地图信息");
		}
	}

}
