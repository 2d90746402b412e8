/*
 * Map button on the home screen: it closes an open filter panel, or else opens the map activity
 * centered on the stored location and records page view 214.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.HomeActivity;
import com.elreza.selective.AMapActivity;

public class HomeMapClickListener implements View.OnClickListener{
	final HomeActivity activity;
	public HomeMapClickListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.filterPanel != null
				&& activity.filterPanel.getVisibility() != View.GONE) {
			activity.filterPanel.setVisibility(View.GONE);
			activity.filterPanel.panelView
					.setVisibility(View.INVISIBLE);
			activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
		} else {
			Intent intent = new Intent(HomeActivity.getContext(activity),
					AMapActivity.class);
			// Coordinates are sent as integer millionths of a degree: a longitude of 120.5 becomes
			// 120500000, and the cast drops any digits past the sixth decimal place.
			intent.putExtra("centerLon",
					(int) (AppConstants.longitude * 1E6));
			intent.putExtra("centerLat",
					(int) (AppConstants.latitude * 1E6));
			activity.startActivity(intent);
			AppUtils.recordPageView(activity, "", 214);
		}
	}

}
