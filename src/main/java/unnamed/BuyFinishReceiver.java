/*
 * Closes the BuyActivity given at construction as soon as any broadcast this receiver is
 * registered for arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.BuyActivity;

public class BuyFinishReceiver extends BroadcastReceiver {

	public BuyFinishReceiver(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The intent's action and extras are ignored, so every delivered broadcast finishes the
		// activity.
		activity.finish();
	}

	final BuyActivity activity;
}
