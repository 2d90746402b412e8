/*
 * Cancel-button listener for the city-change dialog that TabMainHandler builds: it restores the
 * previously saved city name on the activity and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.elreza.TabMainActivity;

class CityConfirmClickListener implements View.OnClickListener {
    final TabMainHandler handler;
    final String city;
    final MessageDialog dialog;
    
    CityConfirmClickListener(TabMainHandler handler, String city, MessageDialog dialog) {
        this.handler = handler;
        this.city = city;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        TabMainActivity.setCityName(handler.activity, city);
        dialog.dismiss();
    }
}
