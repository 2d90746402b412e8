/*
 * Finishes the held InternetBalanceModifyActivity only when the broadcast's state extra is exactly
 * "close". A missing extra or any other value leaves the screen open; calling equals on the
 * constant handles a null extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceStateReceiver extends BroadcastReceiver
{
    final InternetBalanceModifyActivity activity;

    public InternetBalanceStateReceiver(InternetBalanceModifyActivity modifyActivity)
    {
        super();
        activity = modifyActivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        String nameExtra = intent.getStringExtra("state");
        if ("close".equals(nameExtra)){
            activity.finish();
        }
    }
}
