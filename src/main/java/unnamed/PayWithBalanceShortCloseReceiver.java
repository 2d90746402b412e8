/*
 * Broadcast receiver that finishes the short balance payment screen only when the "state" extra
 * equals "close". Because equals is called on the literal, a missing extra or any other value is
 * simply ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortCloseReceiver extends BroadcastReceiver {
    final PayWithBalanceShortActivity activity;
    
    public PayWithBalanceShortCloseReceiver(PayWithBalanceShortActivity activity) {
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
