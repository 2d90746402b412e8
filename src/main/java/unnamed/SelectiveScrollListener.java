/*
 * Scroll handler for SelectiveActivity's result list. It reports the first visible item to the
 * list and requests the next page through the activity's handler. It also passes to
 * applyImageEnabled whether the list is flinging.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.elreza.selective.SelectiveActivity;

public class SelectiveScrollListener implements AbsListView.OnScrollListener {

	final SelectiveActivity activity;

	public SelectiveScrollListener(SelectiveActivity selectiveActivity) {
		this.activity = selectiveActivity;
	}
	
	
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// While the refresh layout is visible, the list is told item 1 is first, whatever is
		// actually on screen.
		if ((SelectiveActivity.getRefreshLayout(activity) != null)
				&& (SelectiveActivity.getRefreshLayout(activity).getVisibility() == View.VISIBLE))
			SelectiveActivity.getResultList(activity).setFirstVisibleItem(1);
		else
			SelectiveActivity.getResultList(activity).setFirstVisibleItem(firstVisibleItem);
	}

	public void onScrollStateChanged(AbsListView listView,
			int scrollState) {
		// On any scroll-state change, message 9 is sent if three conditions hold: the final row,
		// footer included, is on screen, sortKey is "1" and no load is running.
		if ((SelectiveActivity.getResultList(activity).getLastVisiblePosition() == -1 + SelectiveActivity.getResultList(activity)
				.getCount()) && (SelectiveActivity.getSortKey(activity)
				        .equals("1"))
			 && (!SelectiveActivity.isLoading(activity)))
			 SelectiveActivity.getHandler(activity).sendEmptyMessage(9);
		// State 2 is SCROLL_STATE_FLING, so the flag is true only while the list flings.
		SelectiveActivity.applyImageEnabled(activity, SelectiveActivity.getResultList(activity),
				scrollState == 2);
	}
}
