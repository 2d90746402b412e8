/*
 * Finishes the given SelectiveActivity on any broadcast it receives; the intent is not inspected,
 * so which broadcasts arrive depends only on how the receiver is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.selective.SelectiveActivity;

public class FinishReceiver extends BroadcastReceiver {
	final SelectiveActivity	activity;

	public FinishReceiver(SelectiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
