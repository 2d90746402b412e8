/*
 * Broadcast receiver that finishes the no-balance payment screen for any broadcast delivered to
 * it, ignoring the intent's contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceFinishReceiver extends BroadcastReceiver {
    final PayWithNoBalanceActivity activity;
    
    public PayWithNoBalanceFinishReceiver(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
