/*
 * Handles the goods link on the order detail screen. A goods URL opens that page in
 * NoGbidActivity. Otherwise a non-blank group-buy id starts GroupBuyDetailTask in the background.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.mywowo.NoGbidActivity;
import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderGoodsClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderGoodsClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        // The goods URL is stored on the activity first, and the check and the extra below read it
        // back from there.
        WoWoOrderDetailActivity.setPendingId(activity,
                WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGoodsUrl());
        // This compares with an empty string, since "".trim() is still empty, so a URL made only
        // of spaces counts as present.
        if (WoWoOrderDetailActivity.getPendingId(activity) != null
                && !"".trim().equals(WoWoOrderDetailActivity.getPendingId(activity))) {
            Intent intent = new Intent(activity, NoGbidActivity.class);
            intent.putExtra("goodsurl", WoWoOrderDetailActivity.getPendingId(activity));
            activity.startActivity(intent);
        } else {
            // With no goods URL and a blank or null id, the click does nothing.
            if (WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId() != null
                    && !WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId().trim().equals("")) {
                
                new GroupBuyDetailTask(activity).execute((Void)null);
            }
        }
    }
}
