/*
 * Broadcast receiver that finishes its WXEntryActivity on any intent it receives; neither the
 * action nor the extras are checked.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.wxapi.WXEntryActivity;

public class DealFinishReceiver extends BroadcastReceiver {
	final WXEntryActivity activity;

	public DealFinishReceiver(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
