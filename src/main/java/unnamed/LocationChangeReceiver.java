/*
 * Broadcast receiver for location changes: when the intent carries locchange=true, it resets the
 * sales count, relabels the city as name(code), sets needRefresh and calls refreshData.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.HomeActivity;

public class LocationChangeReceiver extends BroadcastReceiver{
	final HomeActivity activity;
	public LocationChangeReceiver(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without the extra defaults to false and is ignored.
		if (intent.getBooleanExtra("locchange", false)) {
			HomeActivity.setSalesCount(activity, "0");
			HomeActivity.getCityLabel(activity).setText(
					activity.prefs.getString("cityname", "") + "("
							+ HomeActivity.getCityCode(activity) + ")");
			activity.needRefresh = true;
			HomeActivity.refreshData(activity);
		}

	}
}
