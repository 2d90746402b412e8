/*
 * Handles a tap on an order's pay-ahead button. It records a page view under 65. When the order
 * has no order URL, it fills a TransferGoodsInfo tagged 66 and runs a PlaceOrderTask on the
 * adapter's Activity, with a PayRouterHandler built with true. Otherwise it opens BuyActivity with
 * the order URL under buyurl.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Order;

class PayAheadListener implements View.OnClickListener {
    final String dealId;
    final GroupBuyDetail detail;
    final Order order;
    final String goodsName;
    final String goodsId;
    final OrderAdapter adapter;

    /**
     * From OrderAdapter, goodsName receives the order id and goodsId receives the subtitle.
     */
    PayAheadListener(OrderAdapter adapter, Order order, String dealId, String goodsName, GroupBuyDetail detail, String goodsId) {
        this.adapter = adapter;
        this.order = order;
        this.dealId = dealId;
        this.goodsName = goodsName;
        this.detail = detail;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View arg0) {
        AppUtils.recordPageView(adapter.context, order.getGroupBuyDetail().getGroupBuyId(), 65);
        if (order.getOrderUrl() == null || order.getOrderUrl().trim().equals("")) {
            // The adapter's context must be an Activity, because both branches cast it.
            Activity ac = (Activity) adapter.context;
            TransferGoodsInfo info = new TransferGoodsInfo();
            // The stored values land in TransferGoodsInfo as they are: dealId becomes the desc,
            // goodsName the image, goodsId the name and the city the remark.
            info.setGoodsDesc(dealId);
            info.setGoodsImage(goodsName);
            info.setSelected(true);
            info.setGoodsTag("66");
            info.setRemark(detail.getCity());
            info.setGoodsName(goodsId);
            PlaceOrderTask pc = new PlaceOrderTask(ac, info, new PayRouterHandler(ac, true));
            // The task receives a single null Void argument; its result goes to the
            // PayRouterHandler built on the same Activity.
            pc.execute((Void) null);
        } else {
            Intent intent = new Intent((Activity) adapter.context,
                    BuyActivity.class);
            intent.putExtra("buyurl", order.getOrderUrl());
            adapter.context.startActivity(intent);
        }
    }
}
