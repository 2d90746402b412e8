/*
 * Opens the vendor screen for the coupon's deal and passes the certificate's group-buy detail
 * under the key detail. The detail must be Serializable or Parcelable to travel in the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LkfVendorActivity;
import com.elreza.mywowo.WoWoCouponsDetailActivity;

public class CouponsVendorClickListener implements View.OnClickListener {
    final WoWoCouponsDetailActivity activity;

    public CouponsVendorClickListener(WoWoCouponsDetailActivity mywowocouponsdetailactivity) {
        activity = mywowocouponsdetailactivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, LkfVendorActivity.class);
        intent.putExtra("detail", WoWoCouponsDetailActivity.getCertificate(activity).getGroupBuyDetail());
        activity.startActivity(intent);
    }
}
