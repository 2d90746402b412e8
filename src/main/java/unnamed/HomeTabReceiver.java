/*
 * Broadcast receiver that puts TabMainActivity back on its first tab button by checking
 * radio_button0. The intent's action and extras are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

public class HomeTabReceiver extends BroadcastReceiver {
    final TabMainActivity activity;
    
    public HomeTabReceiver(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        TabMainActivity.getTabRadioGroup(activity).check(R.id.radio_button0);
    }
}
