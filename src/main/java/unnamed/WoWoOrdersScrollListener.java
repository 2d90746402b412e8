/*
 * Records the first visible row for the list view and starts a next-page load when the scroll
 * state changes while the last row is showing.
 */
package unnamed;

import android.widget.AbsListView;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersScrollListener implements AbsListView.OnScrollListener {
    public WoWoOrdersScrollListener(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        WoWoOrdersActivity.getListView(this.activity).setFirstVisibleItem(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once the last row has become visible
        if(WoWoOrdersActivity.isFromCache(this.activity) && (WoWoOrdersActivity.hasMore(this.activity)) && WoWoOrdersActivity.getListView(this.activity).getLastVisiblePosition() == (WoWoOrdersActivity.getListView(this.activity).getCount() - 1)) {
            // hasMore goes false before the task starts so repeated scroll events cannot launch a
            // second load. loading true routes the result to the append path, and firstPage false
            // skips the dialog.
            WoWoOrdersActivity.setHasMore(this.activity, false);
            WoWoOrdersActivity.setLoading(this.activity, true);
            WoWoOrdersActivity.setFirstPage(this.activity, false);
            new WoWoOrdersLoadTask(this.activity).execute(new Void[]{null});
        }
    }

    final WoWoOrdersActivity activity;
}
