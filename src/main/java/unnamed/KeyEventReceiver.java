/*
 * Broadcast receiver that, on any intent, hands the activity's onKeyDown a made-up back-key event
 * with ACTION_UP, so the activity runs its back handling as if back were pressed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.elreza.wxapi.WXEntryActivity;

public class KeyEventReceiver extends BroadcastReceiver {
	final WXEntryActivity activity;

	public KeyEventReceiver(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
