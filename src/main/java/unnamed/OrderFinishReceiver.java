/*
 * Finishes the order detail activity on every broadcast it receives, without looking at the
 * intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderFinishReceiver extends BroadcastReceiver {

    final WoWoOrderDetailActivity activity;

    public OrderFinishReceiver(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
