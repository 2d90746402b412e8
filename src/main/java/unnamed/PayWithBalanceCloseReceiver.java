/*
 * Finishes the held PayWithBalanceActivity on any broadcast it receives, ignoring the action and
 * extras; the receiver's registration decides which broadcasts reach it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceCloseReceiver extends BroadcastReceiver
{
    final PayWithBalanceActivity activity;

    public PayWithBalanceCloseReceiver(PayWithBalanceActivity paywithbalanceactivity)
    {
        super();
        activity = paywithbalanceactivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        activity.finish();
    }
}
