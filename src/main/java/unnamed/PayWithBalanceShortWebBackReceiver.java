/*
 * Broadcast receiver that finishes the short screen only when the "webback" string extra, after
 * trimming, is "1". A missing extra fails the null check and is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortWebBackReceiver extends BroadcastReceiver {
    final PayWithBalanceShortActivity activity;
    
    public PayWithBalanceShortWebBackReceiver(PayWithBalanceShortActivity activity) {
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
