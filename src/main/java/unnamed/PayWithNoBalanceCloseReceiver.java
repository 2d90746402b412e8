/*
 * Broadcast receiver that finishes the no-balance payment screen only when the "state" extra
 * equals "close". A missing or different value is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceCloseReceiver extends BroadcastReceiver {
    final PayWithNoBalanceActivity activity;
    
    public PayWithNoBalanceCloseReceiver(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra("state");
        if ("close".equals(state)) {
            activity.finish();
        }
    }
}
