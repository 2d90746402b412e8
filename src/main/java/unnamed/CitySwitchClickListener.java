/*
 * OK-button listener for the city-change dialog: it marks a login as in progress, runs
 * CityLoginRunnable on a new thread and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.elreza.TabMainActivity;

class CitySwitchClickListener implements View.OnClickListener {
    final TabMainHandler handler;
    final MessageDialog dialog;
    
    CitySwitchClickListener(TabMainHandler handler, MessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        // TabMainHandler reads this flag on message 0 to tag the goods broadcast with locchange
        // and to save the new city.
        TabMainActivity.setLoginInProgress(handler.activity, true);
        new Thread(new CityLoginRunnable(this)).start();
        dialog.dismiss();
    }
}
