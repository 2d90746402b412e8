/*
 * Broadcast receiver that closes the balance payment screen when the "webback" string extra, after
 * trimming, equals "1". An absent extra fails the null check and is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceWebBackReceiver extends BroadcastReceiver {
    final PayWithBalanceActivity activity;
    
    public PayWithBalanceWebBackReceiver(PayWithBalanceActivity activity) {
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
