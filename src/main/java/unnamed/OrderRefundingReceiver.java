/*
 * Updates the order detail screen in place while a refund is under way, without closing it. It
 * sets the state text to a fixed status label and hides the refund entry and the modify button.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderRefundingReceiver extends BroadcastReceiver {

    final WoWoOrderDetailActivity activity;

    public OrderRefundingReceiver(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onReceive(Context context, Intent intent) {
        WoWoOrderDetailActivity.getStateView(activity).setText("退款中");
        WoWoOrderDetailActivity.getRefundView(activity).setVisibility(View.GONE);
        WoWoOrderDetailActivity.getModifyButton(activity).setVisibility(View.GONE);
    }
}
