/*
 * Broadcast receiver that calls TabMainActivity.refreshCommentBadge for every broadcast it gets,
 * ignoring the intent's action and extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.TabMainActivity;

public class TabReloadReceiver extends BroadcastReceiver {
    final TabMainActivity activity;
    
    public TabReloadReceiver(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        TabMainActivity.refreshCommentBadge(activity);
    }
}
