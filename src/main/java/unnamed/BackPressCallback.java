package unnamed;

import android.view.View;

import com.elreza.HomeActivity;

/**
 * Back collapses the list while the menu panel is visible; otherwise it reloads group buys.
 */
public class BackPressCallback implements OnBackListener{

	final HomeActivity activity;
	public BackPressCallback(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onBack() {
				if (activity.menuPanel.getVisibility() == View.VISIBLE) {
					HomeActivity.getListView(activity).collapse();
				} else {
					HomeActivity.loadGroupBuys(activity, false,true);
					AppUtils.recordPageView(activity, "", 217);
				}
	}
}
