/*
 * Broadcast receiver that finishes the no-balance screen only when the "webback" string extra,
 * once trimmed, is "1". A null extra fails the null check and is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceWebBackReceiver extends BroadcastReceiver {
    final PayWithNoBalanceActivity activity;
    
    public PayWithNoBalanceWebBackReceiver(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String webBack = intent.getStringExtra("webback");
        if (webBack != null && webBack.trim().equals("1")) {
            activity.finish();
        }
    }
}
