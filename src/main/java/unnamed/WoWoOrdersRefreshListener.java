/*
 * Restarts the order list when onBack is called. It clears the cursor and marks the load as a
 * refresh (empty true, no first-page dialog). Setting hasMore false keeps the scroll listener from
 * paging until the load finishes.
 */
package unnamed;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersRefreshListener implements OnBackListener {
    public WoWoOrdersRefreshListener(WoWoOrdersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBack() {
        WoWoOrdersActivity.setOrderId(this.activity, null);
        WoWoOrdersActivity.setFirstPage(this.activity, false);
        WoWoOrdersActivity.setLoading(this.activity, false);
        WoWoOrdersActivity.setEmpty(this.activity, true);
        WoWoOrdersActivity.setHasMore(this.activity, false);
        new WoWoOrdersLoadTask(this.activity).execute(new Void[]{null});
    }

    final WoWoOrdersActivity activity;
}
