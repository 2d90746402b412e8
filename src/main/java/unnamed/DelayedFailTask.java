/*
 * Background task that waits about 400 ms, then sends empty message 11 to the map activity's
 * handler unless the activity reports being in the background.
 */
package unnamed;

import com.elreza.selective.AMapActivity;

public class DelayedFailTask implements Runnable {
	final AMapActivity	activity;

	public DelayedFailTask(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(400);
		} catch (InterruptedException e) {
		}
		if (!AMapActivity.isInBackground(activity)) {
			AMapActivity.getHandler(activity).sendEmptyMessage(11);
		}
	}
}
