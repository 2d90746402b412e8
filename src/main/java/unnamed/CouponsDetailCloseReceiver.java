/*
 * Broadcast receiver that finishes the coupon detail activity on every intent it receives. It
 * never checks the action or extras, so only the filter it is registered with decides which
 * broadcasts close the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.mywowo.WoWoCouponsDetailActivity;

public class CouponsDetailCloseReceiver extends BroadcastReceiver {
    
    final WoWoCouponsDetailActivity activity;

    public CouponsDetailCloseReceiver(WoWoCouponsDetailActivity activity) {
        
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
