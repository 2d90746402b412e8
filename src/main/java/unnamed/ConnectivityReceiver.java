package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.BaseActivity;
import com.wwt.hotel.R;

/**
 * Connectivity changes: when the network is gone, the screen in front says so.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	public ConnectivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!activity.paused && AppUtils.getActiveNetworkInfo2(context) == null) {
			AppUtils.showToast(activity, activity.getString(R.string.alert_neterror));
		}
	}
}
