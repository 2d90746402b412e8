/*
 * Finishes the order page when a broadcast arrives whose state extra equals close; any other or
 * missing state is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.ProduceOrderActivity;

public class CloseStateReceiver extends BroadcastReceiver {

	final ProduceOrderActivity activity;

	public CloseStateReceiver(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String state = intent.getStringExtra("state");
		// Calling equals on the literal keeps a missing extra from throwing.
		if ("close".equals(state)) {
			activity.finish();
		}
	}
}
