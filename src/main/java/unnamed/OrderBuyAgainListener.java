/*
 * Handles a tap on an order's buy-again button. It records a page view under 65 and writes
 * account_refresh_order as true into the adapter's prefs. When the group-buy has no buy URL, it
 * opens ProduceOrderActivity with a TransferOrder parcel; otherwise it opens BuyActivity with that
 * URL. OrderAdapter creates it only for orders that have group-buy details, so the repeated
 * getGroupBuyDetail calls here get a non-null result.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Order;

class OrderBuyAgainListener implements View.OnClickListener {
    final String title;
    final GroupBuyDetail detail;
    final Order order;
    final OrderAdapter adapter;

    OrderBuyAgainListener(OrderAdapter adapter, Order order, String title, GroupBuyDetail detail) {
        this.adapter = adapter;
        this.order = order;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public void onClick(View arg0) {
        AppUtils.recordPageView(adapter.context, order.getGroupBuyDetail().getGroupBuyId(), 65);
        // commit writes the flag synchronously, so it is stored before the next activity is
        // started.
        adapter.prefs.edit().putBoolean("account_refresh_order", true).commit();
        if (order.getGroupBuyDetail().getBuyUrl() == null
                || order.getGroupBuyDetail().getBuyUrl().trim().equals("")) {
            Intent intent = new Intent(adapter.context, ProduceOrderActivity.class);
            // title holds whatever the caller passed, which OrderAdapter sets to the group-buy id.
            // The city comes from the detail rather than from prefs.
            TransferOrder info = new TransferOrder("", title, "65", false,
                    detail.getCity());
            Bundle bundle = new Bundle();
            bundle.putParcelable("transferorder_zx", info);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, BuyActivity.class);
            // The URL is read again from the order's detail, the same value that was checked
            // above.
            intent.putExtra("buyurl", order.getGroupBuyDetail().getBuyUrl());
            adapter.context.startActivity(intent);
        }
    }
}
