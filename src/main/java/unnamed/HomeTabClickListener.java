package unnamed;

import android.view.View;

import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

/**
 * Sets loginState to 0 before checking radio_button0, which TabCheckedChangeListener maps to tab
 * 0.
 */
public class HomeTabClickListener implements View.OnClickListener {
    final TabMainActivity activity;
    
    public HomeTabClickListener(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        AppConstants.loginState = 0;
        TabMainActivity.getTabRadioGroup(activity).check(R.id.radio_button0);
    }
}
