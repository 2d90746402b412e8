package unnamed;

import android.view.View;

import com.elreza.HomeActivity;

/**
 * Back collapses the list while the loading view is visible; otherwise it reloads group buys.
 */
public class BackPressCallback implements OnBackListener{

	final HomeActivity activity;
	public BackPressCallback(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onBack() {
				if (HomeActivity.getLoadingView(activity).getVisibility() == View.VISIBLE) {
					HomeActivity.getListView(activity).finishRefresh();
				} else {
					HomeActivity.loadGroupBuys(activity, false,true);
					AppUtils.recordPageView(activity, "", 217);
				}
	}
}
