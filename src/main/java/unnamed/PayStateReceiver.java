/*
 * Reads the "state" extra. "close" gives the activity a made-up back-key event, and "success"
 * posts what 2 to the action handler, which starts the buy or order flow. Any other or missing
 * state is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;

import com.elreza.wxapi.WXEntryActivity;

public class PayStateReceiver extends BroadcastReceiver {
	final WXEntryActivity activity;

	public PayStateReceiver(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("state");
		if ("close".equals(msg)) {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if ("success".equals(msg)) {
			Message message = new Message();
			message.what = 2;
			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		}
	}
}
