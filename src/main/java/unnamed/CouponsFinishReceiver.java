/*
 * Closes the coupons activity it was built with on any received broadcast; neither the context nor
 * the intent contents are examined.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsFinishReceiver extends BroadcastReceiver {
	final WoWoCouponsActivity activity;
	
	public CouponsFinishReceiver(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();

	}
}
