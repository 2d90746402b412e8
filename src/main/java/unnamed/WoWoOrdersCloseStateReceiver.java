/*
 * Closes the orders screen only when the intent's state extra equals "close". Calling equals on
 * the literal means a missing extra is simply ignored rather than failing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersCloseStateReceiver extends BroadcastReceiver {
    public WoWoOrdersCloseStateReceiver(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("close".equals(intent.getStringExtra("state"))) {
            this.activity.finish();
        }
    }

    final WoWoOrdersActivity activity;
}
