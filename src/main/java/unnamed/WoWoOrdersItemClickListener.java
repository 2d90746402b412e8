/*
 * Opens WoWoOrderDetailActivity for a tapped order row. The order is stored as the activity's
 * selected order and passed alone inside an ArrayList under passorder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.Order;
import com.elreza.my55.WoWoOrdersActivity;
import com.elreza.mywowo.WoWoOrderDetailActivity;

import java.util.ArrayList;

public class WoWoOrdersItemClickListener implements AdapterView.OnItemClickListener {
    public WoWoOrdersItemClickListener(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only rows past the headers and before the last row count, while pulling is enabled. For
        // example, one header, three orders and a footer give count 5, so positions 1 to 3 open
        // orders 0 to 2.
        if(WoWoOrdersActivity.getListView(this.activity).pullEnabled && position >= WoWoOrdersActivity.getListView(this.activity).getHeaderViewsCount() && (position < WoWoOrdersActivity.getListView(this.activity).getCount() - 1) && position <= WoWoOrdersActivity.getAdapter(this.activity).items.size()) {
            WoWoOrdersActivity.setSelectedOrder(this.activity, (Order) WoWoOrdersActivity.getAdapter(this.activity).items.get(position - 1));
            ArrayList orders = new ArrayList();
            Intent intent = new Intent(this.activity, WoWoOrderDetailActivity.class);
            intent.setFlags(0x20000000);
            orders.add(WoWoOrdersActivity.getSelectedOrder(this.activity));
            intent.putExtra("passorder", orders);
            this.activity.startActivity(intent);
        }
    }

    final WoWoOrdersActivity activity;
}
