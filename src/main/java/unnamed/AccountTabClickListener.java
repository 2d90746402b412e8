package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

/**
 * Logged in: sets loginState to 2 and checks radio_button2. Otherwise opens the login screen and
 * sets hasNewMessages, so that a successful login switches to tab 2 (LoginHandler); back from the login
 * screen returns to tab loginState.
 */
public class AccountTabClickListener implements View.OnClickListener {
    final TabMainActivity activity;
    
    public AccountTabClickListener(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (TabMainActivity.getPrefs(activity).getBoolean(AppConstants.weatherLoginKey, false)) {
            AppConstants.loginState = 2;
            TabMainActivity.getTabRadioGroup(activity).check(R.id.radio_button2);
        } else {
            AppConstants.hasNewMessages = true;
            activity.startActivity(new Intent(activity, LoginRegActivity.class));
        }
    }
}
