/*
 * Broadcast receiver that finishes the balance payment screen only when the "state" extra is
 * "close". A null or different value leaves the screen open.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceStateCloseReceiver extends BroadcastReceiver {
    final PayWithBalanceActivity activity;
    
    public PayWithBalanceStateCloseReceiver(PayWithBalanceActivity activity) {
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
