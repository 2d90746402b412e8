/*
 * Handles the pay button on the order detail screen. It records the view with code 66, then either
 * opens the order's pay URL in BuyActivity or places the order in the background through
 * PlaceOrderTask, with a PayRouterHandler built with true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderBuyClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderBuyClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        // Recording happens before the branch, so it runs on both paths. It reads the order's
        // group-buy detail, which must not be null here.
        AppUtils.recordPageView(activity,
                WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId(), 66);
        // The check trims the URL, so a URL made only of spaces goes to the in-app path.
        if (WoWoOrderDetailActivity.getOrder(activity).getOrderUrl() != null
                && !WoWoOrderDetailActivity.getOrder(activity).getOrderUrl().trim().equals("")) {
            Intent intent = new Intent(activity, BuyActivity.class);
            intent.putExtra("buyurl", WoWoOrderDetailActivity.getOrder(activity).getOrderUrl());
            activity.startActivity(intent);    
        } else {
            // The TransferGoodsInfo fields carry other values: goods desc holds the group-buy id,
            // goods image the order id, remark the deal's city and goods name the main title. The
            // tag is "66" and selected is true.
            TransferGoodsInfo info = new TransferGoodsInfo();

            info.setGoodsDesc(WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId());
            info.setGoodsImage(WoWoOrderDetailActivity.getOrder(activity).getOrderId());
            info.setSelected(true);
            info.setGoodsTag("66");
            info.setRemark(WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getCity());
            info.setGoodsName(WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getMainTitle());
            
            new PlaceOrderTask(activity, info, new PayRouterHandler(activity, true)).execute((Void)null);
        }
    }
}
