/*
 * Handles the city button on the home screen: a click first closes an open filter panel, and only
 * when no panel is showing does it open the city list screen and record page view 204.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.HomeActivity;
import com.elreza.cityswitch.CustomerListView;

public class CityListClickListener implements View.OnClickListener {

	final HomeActivity activity;
	public CityListClickListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// An INVISIBLE panel also counts as open here, so that click only dismisses it and hides
		// its content view.
		if (activity.filterPanel != null
				&& activity.filterPanel.getVisibility() != View.GONE) {
			activity.filterPanel.setVisibility(View.GONE);
			activity.filterPanel.panelView
					.setVisibility(View.INVISIBLE);
			activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
		} else {

			Intent intent = new Intent(HomeActivity.getContext(activity),
					CustomerListView.class);
			activity.startActivity(intent);
			AppUtils.recordPageView(activity, "", 204);
		}
	}
}
