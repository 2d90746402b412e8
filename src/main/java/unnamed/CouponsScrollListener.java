/*
 * Starts the next certificate page when the scroll state changes with the last row visible, and
 * passes each first visible position on to the list view.
 */
package unnamed;

import android.widget.AbsListView;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsScrollListener implements AbsListView.OnScrollListener {
	final WoWoCouponsActivity activity;
	
	public CouponsScrollListener(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load needs fromCache (a next page exists), hasMore, and the last row visible. hasMore
        // is cleared first, so repeated state changes start only one task until a result sets it
        // again. loading true makes that result append through the handler.
        if (WoWoCouponsActivity.isFromCache(activity)) {
            if (WoWoCouponsActivity.hasMore(activity)) {
                if (WoWoCouponsActivity.getListView(activity).getLastVisiblePosition() == WoWoCouponsActivity.getListView(activity).getCount() - 1) {
                    WoWoCouponsActivity.setHasMore(activity, false);
                    WoWoCouponsActivity.setFirstPage(activity, false);
                    
                    WoWoCouponsActivity.setLoading(activity, true);
                    
                    new CertificatesLoadTask(activity).execute((Void) null);
                }
            }
        }

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		WoWoCouponsActivity.getListView(activity).setFirstVisibleItem(firstVisibleItem);

	}

}
