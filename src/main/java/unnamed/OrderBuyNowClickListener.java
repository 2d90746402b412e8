/*
 * Handles buy-again on the order detail screen. It commits the account_refresh_order flag, then
 * opens the deal's buy URL in BuyActivity or starts the order screen with a new TransferOrder
 * under transferorder_zx.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderBuyNowClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderBuyNowClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        // commit writes synchronously, so the flag is stored before any screen starts. It is set
        // even when the detail is null and nothing else happens.
        WoWoOrderDetailActivity.getPrefs(activity).edit().putBoolean("account_refresh_order", true).commit();
        GroupBuyDetail detail = WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail();
        if (detail != null) {
            // Here the buy URL is trimmed before the emptiness check, so a URL made only of spaces
            // goes to the in-app order path.
            if (detail.getBuyUrl() != null && !detail.getBuyUrl().trim().equals("")) {
                Intent intent = new Intent(activity, BuyActivity.class);
                intent.putExtra("buyurl", WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getBuyUrl());
                activity.startActivity(intent);    
            } else {
                AppUtils.recordPageView(activity, detail.getGroupBuyId(), 66);
                Intent intent = new Intent(activity, ProduceOrderActivity.class);
                    // The TransferOrder describes a fresh order: an empty first field, the
                    // group-buy id, "66", false, and the deal's own city rather than the saved
                    // location city.
                    TransferOrder transferGoods = new TransferOrder(
                            "", detail.getGroupBuyId(), "66", false, detail.getCity());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("transferorder_zx", transferGoods);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
            }
        } 
    }
}
