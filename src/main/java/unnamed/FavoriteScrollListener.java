/*
 * Records the first visible row on the favorites list view and, when the scroll state changes, may
 * request the next page.
 */
package unnamed;

import android.widget.AbsListView;

import com.elreza.FavoriteActivity;

public class FavoriteScrollListener implements AbsListView.OnScrollListener {

	public FavoriteScrollListener(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		FavoriteActivity.getListView(activity).setFirstVisibleItem(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// The next page loads with code 13 only when the last row is visible, the more flag is "1"
		// and no request is already running. This keeps repeated scroll events from starting
		// duplicate loads.
		if ((FavoriteActivity.getListView(activity).getLastVisiblePosition() == (FavoriteActivity.getListView(activity).getCount() - 1))
				&& "1".equals(FavoriteActivity.getMoreFlag(activity))) {
			if (!FavoriteActivity.isRequesting(activity)) {
				FavoriteActivity.loadFavorites(activity, 13);
			}
		}

	}

	final FavoriteActivity activity;
}
