/*
 * Tab-bar listener for TabMainActivity that maps each checked radio button to a tab of the shared
 * TabHolder.tabHost and records a page view. Tabs 1 and 2 switch only when the weatherLoginKey
 * preference is true; otherwise the radio button changes but the shown tab stays the same.
 */
package unnamed;

import android.widget.RadioGroup;

import com.elreza.TabMainActivity;
import com.wwt.hotel.R;

public class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final TabMainActivity activity;
    
    public TabCheckedChangeListener(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab-visible flag is cleared on every change, before any tab is chosen.
        TabMainActivity.setTabVisible(activity, false);
        switch (checkedId) {
        case R.id.radio_button0:
            // For tabs 0 to 2, a view is recorded only when the current tab differs, so
            // re-selecting the shown tab logs nothing. Tab 3 logs on every selection.
            if (TabHolder.tabHost.getCurrentTab() != 0) {
                AppUtils.recordPageView(activity, "", 201);
            }
            TabHolder.tabHost.setCurrentTab(0);
            break;
        case R.id.radio_button1:
            if (TabHolder.tabHost.getCurrentTab() != 1) {
                AppUtils.recordPageView(activity, "", 202);
            }
            if (TabMainActivity.getPrefs(activity).getBoolean(AppConstants.weatherLoginKey, false)) {
                TabHolder.tabHost.setCurrentTab(1);
            }
            break;
        case R.id.radio_button2:
            if (TabHolder.tabHost.getCurrentTab() != 2) {
                AppUtils.recordPageView(activity, "", 203);
            }
            if (TabMainActivity.getPrefs(activity).getBoolean(AppConstants.weatherLoginKey, false)) {
                TabHolder.tabHost.setCurrentTab(2);
            }
            break;
        case R.id.radio_button3:
            TabHolder.tabHost.setCurrentTab(3);
            AppUtils.recordPageView(activity, "", 54);
            break;
        }
    }
}
