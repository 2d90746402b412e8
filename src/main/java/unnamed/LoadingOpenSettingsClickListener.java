package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.elreza.LoadingActivity;

/**
 * OK on the no-network dialog: closes it and opens the system network settings.
 */
class LoadingOpenSettingsClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingOpenSettingsClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		handler.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
	
}
