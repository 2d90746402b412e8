/*
 * Handles the buy button on the coupon detail screen. It reads the group-buy detail of the
 * activity's certificate, then either opens the deal's buy URL or starts the in-app order screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.WoWoCouponsDetailActivity;

public class CouponsBuyClickListener implements View.OnClickListener {
    final WoWoCouponsDetailActivity activity;

    public CouponsBuyClickListener(WoWoCouponsDetailActivity wowocouponsdetailactivity) {
        activity = wowocouponsdetailactivity;
    }

    public void onClick(View v) {
        GroupBuyDetail detail = WoWoCouponsDetailActivity.getCertificate(activity).getGroupBuyDetail();
        // A null detail makes the click do nothing.
        if (detail != null) {
            // A non-empty buy URL takes priority and goes to BuyActivity under the key buyurl. The
            // check does not trim, so a URL made only of spaces still takes this branch.
            if (detail.getBuyUrl() != null && !detail.getBuyUrl().equals("")) {
                Intent intent = new Intent(activity, BuyActivity.class);
                intent.putExtra("buyurl", detail.getBuyUrl());
                activity.startActivity(intent);
            } else {
                // Otherwise the view is recorded with code 68, and the order screen gets a
                // TransferOrder under key transferorder_zx. It holds an empty first field, the
                // group-buy id, "68", false, and the loccityname saved in wowoPrefs, which is
                // empty if unset.
                AppUtils.recordPageView(activity, detail.getGroupBuyId(), 68);
                Intent intent = new Intent(activity, ProduceOrderActivity.class);
                    TransferOrder transferGoods = new TransferOrder(
                            "", detail.getGroupBuyId(), "68", false, activity
                                    .getSharedPreferences("wowoPrefs", 0).getString(
                                            "loccityname", ""));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("transferorder_zx", transferGoods);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
            }
        } 
    }
}
