/*
 * Handles the goods link on the coupon detail screen. A goods URL opens that page in
 * NoGbidActivity. Otherwise a non-blank group-buy id starts a background detail load.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.entity.Certificate;
import com.elreza.mywowo.NoGbidActivity;
import com.elreza.mywowo.WoWoCouponsDetailActivity;

public class CouponsGoodsClickListener implements View.OnClickListener {
    final WoWoCouponsDetailActivity activity;
    final Certificate certificate;

    public CouponsGoodsClickListener(WoWoCouponsDetailActivity wowocouponsdetailactivity, Certificate cert) {
        activity = wowocouponsdetailactivity;
        certificate = cert;
    }

    public void onClick(View v) {
        // The goods URL is stored on the activity first, and the check and the extra below read it
        // back from there.
        WoWoCouponsDetailActivity.setPendingId(activity, certificate.getGroupBuyDetail().getGoodsUrl());
        if (WoWoCouponsDetailActivity.getPendingId(activity) != null
                && !"".trim().equals(WoWoCouponsDetailActivity.getPendingId(activity))) {
            Intent intent = new Intent(activity, NoGbidActivity.class);
            intent.putExtra("goodsurl", WoWoCouponsDetailActivity.getPendingId(activity));
            activity.startActivity(intent);
        } else {
            // With no goods URL and a blank or null id, the click does nothing.
            if (certificate.getGroupBuyDetail().getGroupBuyId() != null
                    && !certificate.getGroupBuyDetail().getGroupBuyId().trim().equals("")) {
                new LoadDetailTask(activity).execute((Void) null);
            }

        }
    }

}
