package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

/**
 * Logged in: sets loginState to 1 and checks radio_button1. Otherwise opens the login screen and
 * sets hasCoupon, so that a successful login switches to tab 1 (LoginHandler); back from the login
 * screen returns to tab loginState.
 */
public class FavoriteTabClickListener implements View.OnClickListener {
    final TabMainActivity activity;
    
    public FavoriteTabClickListener(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (TabMainActivity.getPrefs(activity).getBoolean(AppConstants.weatherLoginKey, false)) {
            AppConstants.loginState = 1;
            TabMainActivity.getTabRadioGroup(activity).check(R.id.radio_button1);
        } else {
            AppConstants.hasCoupon = true;
            activity.startActivity(new Intent(activity, LoginRegActivity.class));
        }
    }
}
