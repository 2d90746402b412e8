/*
 * Applies results posted to the orders activity's handler by WoWoOrdersLoadTask and the sort
 * popup. Message 1 follows a next-page load: the page is appended to the current list, and the
 * response's page value becomes the next orderId. The adapter, fromCache flag and footer are then
 * updated, and hasMore is re-armed. Message 2 follows a category pick: it records the selection,
 * resets paging state and starts a fresh first-page load.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.entity.Category;
import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersHandler extends Handler {
    public WoWoOrdersHandler(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // Append the newly loaded page to the orders already shown
                WoWoOrdersActivity.setCachedList(this.activity, WoWoOrdersActivity.appendOrdersFor(this.activity, WoWoOrdersActivity.getList(this.activity), WoWoOrdersActivity.getResponse(this.activity)));
                WoWoOrdersActivity.setList(this.activity, WoWoOrdersActivity.getCachedList(this.activity));
                // orderId is what loadOrders passes to fetchOrders next, so it serves as the
                // paging cursor.
                WoWoOrdersActivity.setOrderId(this.activity, WoWoOrdersActivity.getResponse(this.activity).getPage());
                // A null or empty combined list leaves the adapter and footer as they were.
                if(WoWoOrdersActivity.getCachedList(this.activity) != null && WoWoOrdersActivity.getCachedList(this.activity).size() > 0) {
                    WoWoOrdersActivity.getAdapter(this.activity).items = WoWoOrdersActivity.getCachedList(this.activity);
                    // A non-blank order id means another page can be fetched, so fromCache stays
                    // true and scrolling keeps loading; otherwise the footer is hidden.
                    if(WoWoOrdersActivity.getOrderId(this.activity) != null && !WoWoOrdersActivity.getOrderId(this.activity).trim().equals("")) {
                        WoWoOrdersActivity.setFromCache(this.activity, true);
                        WoWoOrdersActivity.getAdapter(this.activity).notifyDataSetChanged();
                    }
                    else {
                        WoWoOrdersActivity.setFromCache(this.activity, false);
                        WoWoOrdersActivity.getAdapter(this.activity).notifyDataSetChanged();
                        WoWoOrdersActivity.getListView(this.activity).setFooterVisibility(View.GONE);
                    }
                }
                // hasMore is re-armed whatever arrived, so the scroll listener can fire again,
                // though it still requires fromCache.
                WoWoOrdersActivity.setHasMore(this.activity, true);
                WoWoOrdersActivity.getListView(this.activity).finishRefresh();
                break;
            case 2:
                WoWoOrdersActivity.setExtras(this.activity, msg.getData());
                // selectindex is stored as page, which then indexes the activity's categories to
                // pick the category id below; it defaults to 0 when absent.
                WoWoOrdersActivity.setPage(this.activity, WoWoOrdersActivity.getExtras(this.activity).getInt("selectindex", 0));
                WoWoOrdersActivity.setKeyword(this.activity, WoWoOrdersActivity.getExtras(this.activity).getString("sortname"));
                if(WoWoOrdersActivity.getKeyword(this.activity) != null && !"".trim().equals(WoWoOrdersActivity.getKeyword(this.activity))) {
                    WoWoOrdersActivity.getCategoryView(this.activity).setText(WoWoOrdersActivity.getKeyword(this.activity));
                }
                // A null orderId and firstPage true make the next load fetch the first page with
                // the loading dialog. loading false sends its result down the replace path of
                // showResult.
                WoWoOrdersActivity.setFromCache(this.activity, false);
                WoWoOrdersActivity.setFirstPage(this.activity, true);
                WoWoOrdersActivity.setLoading(this.activity, false);
                WoWoOrdersActivity.setOrderId(this.activity, null);
                WoWoOrdersActivity.setCategory(this.activity, ((Category) WoWoOrdersActivity.getCategories(this.activity).get(WoWoOrdersActivity.getPage(this.activity))).getId());
                WoWoOrdersActivity.getListView(this.activity).setFooterVisibility(View.GONE);
                new WoWoOrdersLoadTask(this.activity).execute(new Void[]{null});
                break;
        }
    }

    final WoWoOrdersActivity activity;
}
