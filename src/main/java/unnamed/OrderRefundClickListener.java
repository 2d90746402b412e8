/*
 * Opens the refund web page for the current order, but only when a refund URL has been saved.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elreza.myaccount.RefundWebViewActivity;
import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderRefundClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderRefundClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        
        // The URL comes from the prefs key refundurl, and a missing or empty value makes the click
        // do nothing.
        String url = WoWoOrderDetailActivity.getPrefs(activity).getString("refundurl", "");
        if (!TextUtils.isEmpty(url)) {
            // The intent is built from the activity's stored context and carries the order id as
            // refundid and the page address as url.
            Intent intent = new Intent(WoWoOrderDetailActivity.getContext(activity), RefundWebViewActivity.class);
            intent.putExtra("refundid", WoWoOrderDetailActivity.getOrder(activity).getOrderId());
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }
}
