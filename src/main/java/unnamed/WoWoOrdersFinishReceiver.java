/*
 * Finishes the orders screen on every intent it receives, checking neither action nor extras;
 * which broadcasts arrive depends on how it is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersFinishReceiver extends BroadcastReceiver {
    public WoWoOrdersFinishReceiver(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }

    final WoWoOrdersActivity activity;
}
