/*
 * Opens the map screen for one vendor when both latitude and longitude are present; otherwise it
 * shows a fixed message. The intent carries the vendor in a one-element parcelable list under
 * "venders", 0 under "num" and the vendor name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.entity.Vendor;
import com.elreza.selective.AMapActivity;

import java.util.ArrayList;

class SectionVendorMapClickListener
        implements android.view.View.OnClickListener {

    final SectionListAdapter outer;
    final Vendor vendor;

    SectionVendorMapClickListener(SectionListAdapter adapter, Vendor vendor1) {
        outer = adapter;
        vendor = vendor1;
    }

    public void onClick(View v) {
        AppConstants.log("CID", "" + vendor.getLatitude());
        if (vendor.getLatitude() != null && vendor.getLongitude() != null) {
            Intent intent = new Intent(outer.context, AMapActivity.class);
            intent.putExtra("num", 0);
            ArrayList arraylist = new ArrayList();
            arraylist.add(vendor);
            intent.putParcelableArrayListExtra("venders", arraylist);
            // The "id" extra is added only when the owning adapter has a detail object.
            if (outer.detail != null) {
                intent.putExtra("id", outer.detail.getGroupBuyId());
                AppConstants.log("CID", (new StringBuilder()).append("").append(outer.detail.getGroupBuyId()).toString());
            }
            intent.putExtra("vendorname", vendor.getName());
            outer.context.startActivity(intent);
            // A page view is recorded only after the map activity has been started, never when
            // coordinates are missing.
            AppUtils.recordPageView(outer.context, "", 90);
            return;
        } else {
            AppUtils.showMessage(outer.context, "\u6CA1\u6709\u5730\u56FE\u4FE1\u606F");
            return;
        }
    }
}
