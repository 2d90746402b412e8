/*
 * Background route calculation for the map activity. It marks the activity busy, asks the AMap
 * Route API for routes between the given points, stores the list, posts message 2002 when at least
 * one route came back, and then clears the busy flag.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.route.Route;
import com.elreza.selective.AMapActivity;

public class RouteCalcTask implements Runnable {
	final AMapActivity		activity;
	final Route.FromAndTo	route;

	public RouteCalcTask(AMapActivity activity, Route.FromAndTo route) {
		this.activity = activity;
		this.route = route;
	}

	@Override
	public void run() {
		AMapActivity.setLocationBusy(activity, true);
		try {
			AMapActivity.setRouteList(activity, Route.calculateRoute(activity, route, 10));
			if (AMapActivity.getRouteList(activity) != null
					&& AMapActivity.getRouteList(activity).size() > 0) {
				AMapActivity.getHandler(activity).sendMessage(
						Message.obtain(AMapActivity.getHandler(activity), 2002));
			}
		} catch (AMapException e) {
			// This runs off the UI thread, so the progress bar is hidden through post; no message
			// is sent on failure.
			final View progressBar = AMapActivity.getProgressBar(activity);
			progressBar.post(new Runnable() {
				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
				}
			});
		}
		// Reached on both the success and the AMapException paths.
		AMapActivity.setLocationBusy(activity, false);
	}
}
