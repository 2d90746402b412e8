/*
 * Opens the map for a vendor page with the displayed vendor list, the group buy's city id and its
 * vendor name. When the selected vendor lacks either coordinate, it shows a fixed message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LkfVendorActivity;
import com.elreza.selective.AMapActivity;

import java.util.ArrayList;

public class VendorMapClickListener implements View.OnClickListener {

	final LkfVendorActivity activity;
	@Override
	public void onClick(View v) {
		AppConstants.log("CID",""+activity.selectedVendor.getLatitude());
		// Both coordinates of the selected vendor must be non-null.
		if(activity.selectedVendor.getLatitude()!=null&&activity.selectedVendor.getLongitude()!=null){
			Intent intent = new Intent(activity,AMapActivity.class);
			// displayVendors must be an ArrayList at runtime for this raw cast to succeed.
			intent.putParcelableArrayListExtra("venders", (ArrayList) activity.displayVendors);
			intent.putExtra("id", activity.groupBuyDetail.getCityId());
			intent.putExtra("vendorname", activity.groupBuyDetail.getVendorName());
			activity.startActivity(intent);
			AppUtils.recordPageView(activity, "", 20);
		} else {
			AppUtils.showMessage(activity,  "没有地图信息"); 
		}
	}
	
	public VendorMapClickListener(LkfVendorActivity activity){
		this.activity = activity;
	}

}
