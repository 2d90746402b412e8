/*
 * Background task that polls every 100 ms until the map view has a nonzero height, then calls
 * AMapActivity.checkBoundsFor.
 */
package unnamed;

import com.elreza.selective.AMapActivity;

public class LayoutWaitTask implements Runnable {

	final AMapActivity	activity;

	public LayoutWaitTask(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (AMapActivity.getMapView(activity).getHeight() == 0) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
		}
		AMapActivity.checkBoundsFor(activity);
	}
}
