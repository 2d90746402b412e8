/*
 * Background task that polls once per second while the activity reports drawing, clearing the
 * route-busy flag after each wait. Once drawing has stopped and the activity is in the foreground,
 * it sends message 11, and it always clears the activity's load-thread reference at the end.
 */
package unnamed;

import com.elreza.selective.AMapActivity;

public class LoadWaitTask implements Runnable {
	final AMapActivity	activity;

	public LoadWaitTask(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (AMapActivity.isDrawing(activity)) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupted wait skips clearing route-busy for that round, but drawing is
				// still rechecked.
				continue;
			}
			AMapActivity.setRouteBusy(activity, false);
		}

		if (!AMapActivity.isDrawing(activity) && !AMapActivity.isInBackground(activity)) {
			AMapActivity.getHandler(activity).sendEmptyMessage(11);
		}
		Thread.yield();
		AMapActivity.setLoadThread(activity, null);
	}
}
