/*
 * Starts the next recommended-app page when the scroll state changes with the last row visible,
 * and passes each first visible position on to the list view.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.elreza.more.RecommendAppActivity;

public class RecommendScrollListener implements AbsListView.OnScrollListener {
	final RecommendAppActivity activity;
	
	public RecommendScrollListener(RecommendAppActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load needs loadingMore (a next page token exists) and allowScroll. allowScroll is
        // cleared first so only one task starts until the result resets it. dataLoaded true makes
        // the result append, hasMore false skips the dialog, and the footer shows until the result
        // hides it.
        if (RecommendAppActivity.isLoadingMore(activity)) {
            if (RecommendAppActivity.isAllowScroll(activity)) {
                if (RecommendAppActivity.getListView(activity).getLastVisiblePosition() == RecommendAppActivity.getListView(activity).getCount() - 1) {
                    RecommendAppActivity.setAllowScroll(activity, false);
                    RecommendAppActivity.setDataLoaded(activity, true);
                    RecommendAppActivity.setHasMore(activity, false);
                    RecommendAppActivity.getListView(activity).setFooterVisibility(View.VISIBLE);
                    new RecommendLoadTask(activity).execute((Void) null);
                }
            }
        }

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		RecommendAppActivity.getListView(activity).setFirstVisibleItem(firstVisibleItem);

	}

}
