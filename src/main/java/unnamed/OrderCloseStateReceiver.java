/*
 * Finishes the order detail activity only when the broadcast carries the string extra state equal
 * to "close".
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderCloseStateReceiver extends BroadcastReceiver {
    
    final WoWoOrderDetailActivity activity;

    public OrderCloseStateReceiver(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onReceive(Context context, Intent intent) {
               
        String state = intent.getStringExtra("state");
        // Comparing from the literal side means a missing extra, which reads as null, just leaves
        // the activity open.
        if ("close".equals(state)) {
            activity.finish();
        }
    }
}
