/*
 * Connectivity helpers. getNetworkInfo returns the active network's info from ConnectivityManager,
 * or null when no network is active. showConnectError shows the connect_error string as a short
 * toast.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.wwt.hotel.R;

/**
 * 访问网络类
 * 
 */
public class NetworkUtils {
	public static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connManager.getActiveNetworkInfo();
		if (ni == null) {
			return null;
		}
		return ni;
	}

	public static void showConnectError(Context context) {
		Toast.makeText(context,
				context.getResources().getString(R.string.connect_error),
				Toast.LENGTH_SHORT).show();
	}
}
