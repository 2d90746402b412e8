/*
 * Broadcast receiver that calls TabMainActivity.refreshUnreadBadge for every broadcast it gets,
 * ignoring the intent's action and extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.TabMainActivity;

public class TabRefreshReceiver extends BroadcastReceiver {
    final TabMainActivity activity;
    
    public TabRefreshReceiver(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        TabMainActivity.refreshUnreadBadge(activity);
    }
}
