/*
 * Binds a list of Order items into recycled rows, keeping each row's OrderViewHolder in the view
 * tag. Each call sets the striped background, order id, goods count, description and total price,
 * then shows or hides the thumbnail by network state and the image setting. For group-buy orders
 * it picks the row button: pay ahead for states 1 or 5 when buying is allowed, buy again when only
 * buying is allowed, otherwise none. The field imageHidden is shared across calls, so hiding in
 * one row affects the following rows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Order;
import com.wwt.hotel.R;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    Context context;
    public List items;
    SharedPreferences prefs;
    /**
     * Read once from imghide at construction; a later change to the setting needs a new adapter.
     */
    private boolean hideImages;
    /**
     * Shared across getView calls. It is set when a row hides its image and cleared when a row
     * shows one.
     */
    private boolean imageHidden;

    public OrderAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        prefs = context.getSharedPreferences("wowoPrefs", 0);
        hideImages = prefs.getBoolean("imghide", false);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // Only new rows are inflated. A recycled row keeps its holder and all view state from its
        // previous item.
        if (convertView == null) {
            View view = (LinearLayout) View.inflate(context, R.layout.myordersitem, null);
            holder = new OrderViewHolder(this, view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Even positions get list_bg and odd positions get list_bg2.
        if (position % 2 == 0)
            convertView.setBackgroundResource(R.drawable.list_bg);
        else {
            convertView.setBackgroundResource(R.drawable.list_bg2);
        }

        Order order = (Order) items.get(position);
        GroupBuyDetail detail = order.getGroupBuyDetail();
        TextView orderid = holder.getOrderIdView();
        ImageView ordersmallim = holder.getSmallImageView();
        TextView ordercontent = holder.getContentView();
        TextView ordersum = holder.getSumView();
        TextView state = holder.getStateView();
        TextView ordercost = holder.getCostView();
        orderid.setText(order.getOrderId());
        ordersum.setText(order.getGoodsCount());
        state.setText(order.getDesc());
        ordercost.setText(order.getTotalPrice());
        // When there is no group-buy detail, the tag becomes null while the image still gets the
        // default picture.
        String smallImage = detail != null ? detail.getImageUrl() : null;
        TextView stateTextText = holder.getStatusTextView();
        ordersmallim.setTag(smallImage);// 加入key值
        ordersmallim.setImageResource(R.drawable.defaultpic_bg);
        LinearLayout coupon_layout_imageview = holder.getImageLayout();
        // Example: on mobile data with imghide set, the image is hidden and imageHidden becomes
        // true. A later row on Wi-Fi fails the first test and, with the network available, fails
        // the second too, so it is shown and the flag is reset.
        if ((AppUtils.isMobileConnected(context) && hideImages)
                || (imageHidden && !AppUtils.isNetworkAvailable(context))) {
            coupon_layout_imageview.setVisibility(View.GONE);
            imageHidden = true;
        } else {
            coupon_layout_imageview.setVisibility(View.VISIBLE);
            imageHidden = false;
            try {
                ImageLoader.getInstance().display(context, ".coupons", ordersmallim, null);
            } catch (Exception e) {
                ordersmallim.setImageResource(R.drawable.defaultpic_bg);
            }
        }
        Button payAheadL = holder.getPayButton();
        String s = order.getState();
        // Nothing below runs when detail is null, so the content, button and colours stay as they
        // were last set on this row.
        if (detail != null) {// groupbuy orders
            ordercontent.setText(AppUtils.normalizeBrackets(AppUtils
                    .toHalfWidth(detail.getSubTitle())));
            String canBuy = detail.getCanBuy();
            // The first state test trims and the second does not, so " 1" matches but " 5" does
            // not. canBuy must also trim to 1.
            if (s != null
                    && (s.trim().equals("1") || order.getState().equals("5"))
                    && canBuy != null && canBuy.trim().equals("1")) {
                payAheadL.setVisibility(View.VISIBLE);
                payAheadL.setText(R.string.pay_ahead);
                String title = order.getGroupBuyDetail().getSubTitle();
                String oid = order.getOrderId();
                String dealId = order.getGroupBuyDetail().getGroupBuyId();
                // In constructor order, oid becomes goodsName and title becomes goodsId inside
                // PayAheadListener.
                payAheadL.setOnClickListener(new PayAheadListener(this, order,
                        dealId, oid, detail, title));
                // groupbuy order states
                stateTextText.setTextColor(Color.parseColor("#FF4500"));
                // Pay-ahead rows colour both state views orange-red; the other branches reset them
                // to black, which a recycled row needs.
                state.setTextColor(Color.parseColor("#FF4500"));

            } else if (canBuy != null && canBuy.trim().equals("1")) {
                payAheadL.setVisibility(View.VISIBLE);
                payAheadL.setText(R.string.buy_again);
                String dealId = order.getGroupBuyDetail().getGroupBuyId();
                // dealId is passed in the third slot, which OrderBuyAgainListener stores as title.
                payAheadL.setOnClickListener(new OrderBuyAgainListener(this, order,
                        dealId, detail));
                stateTextText.setTextColor(Color.BLACK);
                state.setTextColor(Color.BLACK);
            } else {
                payAheadL.setVisibility(View.GONE);
                stateTextText.setTextColor(Color.BLACK);
                state.setTextColor(Color.BLACK);
            }

        }
        return convertView;
    }

    /**
     * Only delegates to BaseAdapter.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
