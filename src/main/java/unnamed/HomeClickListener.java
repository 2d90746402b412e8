/*
 * Click handler shared by the home screen's four filter tabs and its search button, which it tells
 * apart by comparing the clicked view with the activity's fields. Each tab first closes an open
 * filter panel and returns if that panel was its own, so a second click on the same tab just
 * closes it. Otherwise it updates its label and opens a popup of its own type. The search button
 * only closes an open panel, and opens the search screen when none is open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.HomeActivity;
import com.elreza.selective.SearchActivity;

public class HomeClickListener implements View.OnClickListener {

	final HomeActivity activity;
	public HomeClickListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
			// Clicks within 200 ms of the last accepted one are dropped, and lastClickTime is set
			// only after this check: a tap at 1100 ms after one accepted at 1000 ms is ignored.
			if (Math.abs(System.currentTimeMillis() - activity.lastClickTime) <= 200)
				return;
			activity.lastClickTime = System.currentTimeMillis();
			// Panel types: nearItem uses 1 with the category list, categoryItem 2 with the ad
			// list, promoItem 3 with the sort items and sortItem 4 with the menu list.
			if (v == activity.nearItem) {
				if (activity.filterPanel != null
						&& activity.filterPanel.getVisibility() == View.VISIBLE) {
					activity.filterPanel.setVisibility(View.GONE);
					activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
					if (activity.filterPanel.panelType == 1)
						return;
				}
				activity.setFilterText(activity.districtView,
						activity.districtView.getText().toString(), 0);
				activity.showPopup(activity.loginResponse.getCategoryList(), 1,
						HomeActivity.getMessageHandler(activity), HomeActivity.getPanelInAnim(activity));

			} else if (v == activity.categoryItem) {
				if (activity.filterPanel != null
						&& activity.filterPanel.getVisibility() == View.VISIBLE) {
					activity.filterPanel.setVisibility(View.GONE);
					activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
					if (activity.filterPanel.panelType == 2)
						return;
				}
				activity.setFilterText(activity.channelView,
						activity.channelView.getText().toString(), 0);
				activity.showPopup(activity.loginResponse.getAdList(),
						2, HomeActivity.getMessageHandler(activity), HomeActivity.getPanelInAnim(activity));
			} else if (v == activity.sortItem) {
				if (activity.filterPanel != null
						&& activity.filterPanel.getVisibility() == View.VISIBLE) {
					activity.filterPanel.setVisibility(View.GONE);
					activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
					if (activity.filterPanel.panelType == 4)
						return;
				}
				activity.setFilterText(activity.sortView,
						activity.sortView.getText().toString(), 0);
				activity.showPopup(activity.loginResponse.getMenuList(), 4,
						HomeActivity.getMessageHandler(activity), HomeActivity.getPanelInAnim(activity));
			} else if (v == activity.promoItem) {
				if (activity.filterPanel != null
						&& activity.filterPanel.getVisibility() == View.VISIBLE) {
					activity.filterPanel.setVisibility(View.GONE);
					activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
					if (activity.filterPanel.panelType == 3)
						return;
				}
				activity.setFilterText(activity.labelView,
						activity.labelView.getText().toString(), 0);
				activity.showPopup(HomeActivity.getSortItems(activity), 3,
						HomeActivity.getMessageHandler(activity), HomeActivity.getPanelInAnim(activity));
			} else if (v == HomeActivity.getSearchButton(activity)) {
				// Unlike the tabs, this also treats an INVISIBLE panel as open and hides its
				// panelView as well.
				if (activity.filterPanel != null
						&& activity.filterPanel.getVisibility() != View.GONE) {
					activity.filterPanel.setVisibility(View.GONE);
					activity.filterPanel.panelView
							.setVisibility(View.INVISIBLE);
					activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
				} else {
					Intent intent = new Intent(activity,
							SearchActivity.class);
					activity.startActivity(intent);
					AppUtils.recordPageView(activity, "", 213);
				}
			}
	}
}
