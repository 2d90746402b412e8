/*
 * Keeps the home list's first-visible position up to date and loads the next page when scrolling
 * changes state at the bottom of the list.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.elreza.HomeActivity;

public class ListScrollListener implements AbsListView.OnScrollListener {
	final HomeActivity activity;
	public ListScrollListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// While the loading view is visible, the list is given position 1 whatever is actually on
		// screen.
		if(HomeActivity.getLoadingView(activity) != null && HomeActivity.getLoadingView(activity).getVisibility() == View.VISIBLE){
			HomeActivity.getListView(activity).setFirstVisibleItem(1);
		} else{
			HomeActivity.getListView(activity).setFirstVisibleItem(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fetches the next page when the last row is visible, the server reported more (hmCode
		// "1") and no load is running; e.g. with 21 rows, a last visible position of 20 qualifies.
		if(HomeActivity.getListView(activity).getLastVisiblePosition() == HomeActivity
				.getListView(activity).getCount() - 1
				&& "1".equals(activity.hmCode)
				&& !activity.busy)
			HomeActivity.loadGroupBuys(activity, true, false);
		HomeActivity.setListScrolling(activity, HomeActivity.getListView(activity), 
				scrollState == SCROLL_STATE_FLING ? true : false);
		
	}

}
