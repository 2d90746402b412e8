/*
 * Finishes the order page when a broadcast's back extra equals singleclose or its webback extra
 * equals 1, comparing after trimming whitespace. Both extras may be missing, and any other value
 * is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.ProduceOrderActivity;

public class ProduceOrderCloseReceiver extends BroadcastReceiver {

	final ProduceOrderActivity activity;

	public ProduceOrderCloseReceiver(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra("back");
		String webState = intent.getStringExtra("webback");
		if (state != null && state.trim().equals("singleclose")) {
			activity.finish();
		} else if (webState != null && webState.trim().equals("1")) {
			activity.finish();
		}
	}
}
