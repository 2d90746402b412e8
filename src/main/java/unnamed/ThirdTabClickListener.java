/*
 * Click listener that sets the shared AppConstants.loginState to 3 before checking radio_button3
 * on TabMainActivity's tab bar.
 */
package unnamed;

import android.view.View;

import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

public class ThirdTabClickListener implements View.OnClickListener {
    final TabMainActivity activity;
    
    public ThirdTabClickListener(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppConstants.loginState = 3;
        TabMainActivity.getTabRadioGroup(activity).check(R.id.radio_button3);
    }
}
