/*
 * Main-thread handler for the home screen's load results and panel events. Case 3 applies a
 * group-buy load: it clears the list first when no filter is active and appends fetchedItems
 * otherwise, shows the empty view on an error or no results, sets the footer from hmCode, clears
 * busy and replays a queued load. Case 2 shows an error only when the list is empty and hides the
 * loading view. Case 4 stores a panel selection and reloads if one was made, and case 5 closes the
 * panel and reloads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elreza.HomeActivity;

public class HomeMessageHandler extends Handler {

	final HomeActivity activity;
	public HomeMessageHandler(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			String errStr;
			switch (msg.what) {
			case 3:
				errStr = msg.getData().getString("err");
				boolean isPullRef = msg.getData().getBoolean("isPullRef",
						false);
				if (!TextUtils.isEmpty(errStr)) {
					// An error clears the list only when no filter is active and this was not a
					// pull refresh; otherwise the items already shown stay.
					if (!activity.isFiltered && !isPullRef) {
						HomeActivity.setSalesCount(activity, "0");
						HomeActivity.getCityLabel(activity).setText(
								activity.prefs.getString("cityname", "")
										+ "("
										+ HomeActivity.getCityCode(activity)
										+ ")");
						activity.items.clear();
						activity.noListLayout.setVisibility(View.VISIBLE);
						activity.emptyText.setText(errStr);
						activity.hmCode = "";
					}
				} else {
					if (!activity.isFiltered) {
						HomeActivity.getCityLabel(activity).setText(
								activity.prefs.getString("cityname", "")
										+ "("
										+ HomeActivity.getCityCode(activity)
										+ ")");
						activity.items.clear();
						HomeActivity.getListView(activity).setAdapter(HomeActivity.getListAdapter(activity));
					}

					// hasFilter decides which of the two fixed empty-list messages is shown.
					if (activity.fetchedItems == null || activity.fetchedItems.size() <= 0) {
						activity.noListLayout.setVisibility(View.VISIBLE);
						if (HomeActivity.hasFilter(activity)) {
							activity.emptyText
									.setText("哎呀！什么都没找到");
						} else {
							activity.emptyText
									.setText("没有找到团购信息哦\n请切换区域或分类试试吧");

						}
					} else {
						activity.noListLayout.setVisibility(View.GONE);
						activity.items.addAll(activity.fetchedItems);
					}
				}

				// An hmCode of "1" shows the footer; ListScrollListener checks the same value
				// before fetching the next page.
				if ("1".equals(activity.hmCode)) {
					HomeActivity.getListView(activity).setFooterVisibility(View.VISIBLE);
				} else {
					HomeActivity.getListView(activity).setFooterVisibility(View.GONE);
				}

				HomeActivity.onDataRefreshed(activity);

				HomeActivity.getListAdapter(activity).notifyDataSetChanged();
				activity.busy = false;
				// A load requested while busy is queued; it is replayed with a reset page only
				// when queuedFirst is false, and when queuedFirst is true the queue is just
				// cleared.
				if (activity.queued) {
					if (!activity.queuedFirst) {
						activity.resetPage();
						HomeActivity.loadGroupBuys(activity, activity.queuedFirst, activity.queuedSecond);
					} else {
						activity.queued = false;
					}
				}
				break;
			case 2:
				errStr = msg.getData().getString("err");
				if (!TextUtils.isEmpty(errStr)) {
					if (activity.items.size() == 0) {
						activity.noListLayout.setVisibility(View.VISIBLE);
						activity.emptyText.setText(errStr);
					}

				}

				if (HomeActivity.getLoadingView(activity).getVisibility() == View.VISIBLE)
					HomeActivity.getLoadingView(activity).setVisibility(View.GONE);
				break;
			
			case 4 :
				activity.filterPanel.setVisibility(View.GONE);
				
				int firstSelect = msg.getData().getInt("firstSelect");
				int subSelect = msg.getData().getInt("subSelect");
				int type = msg.getData().getInt("type");
				boolean isSelect = msg.getData().getBoolean("isSelect");
				// Type 1 keeps both the first and the sub selection, types 2 to 4 keep only the
				// sub selection, and any other type changes no index.
				switch (type){
				case 1:
					activity.districtIndex = firstSelect;
					activity.subDistrictIndex = subSelect;
					break;
				case 2:
					activity.channelIndex = subSelect;
					break;
				case 3:
					activity.labelIndex = subSelect;
					break;
				case 4:
					activity.sortIndex = subSelect;
					break;
				}
				activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
				if(isSelect){
					activity.resetPage();
					HomeActivity.loadGroupBuys(activity, false, false);
				}
				
				break;
			case 5:
				activity.switchPanel(HomeActivity.getPanelOutAnim(activity), HomeActivity.getPanelInAnim(activity));
				HomeActivity.loadGroupBuys(activity, false, false);
				break;
			}
		}
	}
}
