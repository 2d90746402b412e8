/*
 * Finishes the held InternetBalanceModifyActivity on any broadcast it receives. Unlike
 * InternetBalanceStateReceiver, it reads no extras, so its registered filter alone decides when it
 * fires.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceCloseReceiver extends BroadcastReceiver
{
    final InternetBalanceModifyActivity activity;

    public InternetBalanceCloseReceiver(InternetBalanceModifyActivity modifyActivity)
    {
        super();
        activity = modifyActivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        activity.finish();
    }
}
