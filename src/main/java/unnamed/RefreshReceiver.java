/*
 * Any broadcast it receives, whatever its action or extras, sets needRefresh on the home screen
 * and calls refreshData.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.HomeActivity;

public class RefreshReceiver extends BroadcastReceiver{

	final HomeActivity activity;
	public RefreshReceiver(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.needRefresh = true;
		HomeActivity.refreshData(activity);
	}
	
	

}
