package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.elreza.cityswitch.CustomerListView;

/**
 * OK on the city list's no-network dialog: closes it and opens the system network settings.
 */
class NetworkSettingsListener implements View.OnClickListener {
	final CityLocationHandler handler;

	NetworkSettingsListener(CityLocationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		CustomerListView.getIndexHelper(handler.view).dismiss();
		handler.view.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
