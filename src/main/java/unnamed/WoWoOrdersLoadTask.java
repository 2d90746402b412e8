/*
 * Fetches one page of orders off the main thread and applies it to the orders activity. The fetch
 * passes the current orderId as the page cursor along with the current category, and any exception
 * yields null. A first-page load shows a loading dialog whose Back key finishes the activity. The
 * loading flag then picks the path: a next-page result goes to the activity handler as message 1,
 * while any other load replaces the list, adapter and empty-state views directly.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.elreza.my55.WoWoOrdersActivity;
import com.elreza.response.OrderResponse;
import com.wwt.hotel.R;

public class WoWoOrdersLoadTask extends AsyncTask {
    public WoWoOrdersLoadTask(WoWoOrdersActivity activity) {
        super();
        this.activity = activity;
    }

    protected OrderResponse loadOrders(Void... params) {
        OrderResponse response = null;
        try {
            // The response is stored on the activity as well as returned.
            WoWoOrdersActivity.setResponse(this.activity, WoWoOrdersActivity.getManager(this.activity).fetchOrders(this.activity, WoWoOrdersActivity.getOrderId(this.activity), WoWoOrdersActivity.getCategory(this.activity)));
            response = WoWoOrdersActivity.getResponse(this.activity);
        }
        catch(Exception e) {
            e.printStackTrace();
            return response;
        }

        return response;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadOrders();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showResult(((OrderResponse)result));
    }

    @Override
    protected void onPreExecute() {
        if(WoWoOrdersActivity.isFirstPage(this.activity)) {
            WoWoOrdersActivity.setDialog(this.activity, new LoadingDialogBuilder(this.activity, this.activity.getString(R.string.alert_waiting)).show());
            WoWoOrdersActivity.getDialog(this.activity).setOnKeyListener(new OrdersLoadDialogKeyListener(this));
        }
    }

    protected void showResult(OrderResponse response) {
        // In the shown code only the scroll listener sets loading true, so this branch serves
        // next-page loads and leaves the merge to the handler.
        if(WoWoOrdersActivity.isLoading(this.activity)) {
            if(response != null) {
                WoWoOrdersActivity.setResponse(this.activity, response);
                this.activity.handler.sendEmptyMessage(1);
            }
            else {
                // A failed next-page load only re-arms hasMore, so a later scroll can retry with
                // the same cursor.
                WoWoOrdersActivity.setHasMore(this.activity, true);
            }
        }
        else {
            if(response != null) {
                // This path replaces the shown orders instead of appending: orderId takes the
                // response's cursor and cachedList takes its orders.
                WoWoOrdersActivity.setOrderId(this.activity, response.getPage());
                WoWoOrdersActivity.setCachedList(this.activity, response.getOrders());
                // Non-empty result: hide the reload layout and build a fresh adapter.
                if(WoWoOrdersActivity.getCachedList(this.activity) != null && WoWoOrdersActivity.getCachedList(this.activity).size() > 0) {
                    WoWoOrdersActivity.getReloadLayout(this.activity).setVisibility(View.GONE);
                    WoWoOrdersActivity.setPendingOrders(this.activity, WoWoOrdersActivity.getCachedList(this.activity));
                    WoWoOrdersActivity.setAdapter(this.activity, new OrderAdapter(this.activity, WoWoOrdersActivity.getPendingOrders(this.activity)));
                    // A non-blank order id means more pages: the footer is shown,
                    // and list becomes the base for later appends.
                    if(WoWoOrdersActivity.getOrderId(this.activity) != null && !"".trim().equals(WoWoOrdersActivity.getOrderId(this.activity))) {
                        WoWoOrdersActivity.setFromCache(this.activity, true);
                        WoWoOrdersActivity.setList(this.activity, response.getOrders());
                        WoWoOrdersActivity.getListView(this.activity).setFooterVisibility(View.VISIBLE);
                    }
                    else {
                        WoWoOrdersActivity.setFromCache(this.activity, false);
                    }

                    WoWoOrdersActivity.getListView(this.activity).setAdapter(WoWoOrdersActivity.getAdapter(this.activity));
                }
                else if(!WoWoOrdersActivity.isEmpty(this.activity)) {
                    // An empty list gets the no-orders text; a null list is reported as a
                    // connection error.
                    if(WoWoOrdersActivity.getCachedList(this.activity) != null && WoWoOrdersActivity.getCachedList(this.activity).size() == 0) {
                        WoWoOrdersActivity.getMessageView(this.activity).setText(Html.fromHtml("<font color=\"#646464\">没有找到订单信息哦,</font><br><font color=\"#646464\">去继续购物吧</font>"));
                    }
                    else {
                        WoWoOrdersActivity.getMessageView(this.activity).setText(this.activity.getResources().getString(R.string.connect_error));
                    }

                    WoWoOrdersActivity.setFromCache(this.activity, false);
                    WoWoOrdersActivity.getReloadLayout(this.activity).setVisibility(View.VISIBLE);
                }
            }
            else if(WoWoOrdersActivity.isEmpty(this.activity)) {
                AppUtils.showMessage(this.activity, this.activity.getResources().getString(R.string.connect_error));
            }
            else {
                WoWoOrdersActivity.setFromCache(this.activity, false);
                WoWoOrdersActivity.getReloadLayout(this.activity).setVisibility(View.VISIBLE);
                WoWoOrdersActivity.getMessageView(this.activity).setText(this.activity.getResources().getString(R.string.connect_error));
            }

            // hasMore is re-armed and the refresh header closed on every outcome of this path.
            WoWoOrdersActivity.setHasMore(this.activity, true);
            WoWoOrdersActivity.getListView(this.activity).finishRefresh();
        }

        // empty is cleared on every result, so only the load directly after a refresh sees it set.
        WoWoOrdersActivity.setEmpty(this.activity, false);
        if(WoWoOrdersActivity.getDialog(this.activity) != null && (WoWoOrdersActivity.getDialog(this.activity).isShowing())) {
            WoWoOrdersActivity.getDialog(this.activity).dismiss();
        }
    }

    final WoWoOrdersActivity activity;
}
