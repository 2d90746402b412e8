/*
 * Broadcast receiver that finishes the short balance payment screen on every broadcast it
 * receives. It never looks at the intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortFinishReceiver extends BroadcastReceiver {
    final PayWithBalanceShortActivity activity;
    
    public PayWithBalanceShortFinishReceiver(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
