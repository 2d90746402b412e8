/*
 * Starts the order screen to buy an existing order again. It sets account_refresh_order, then
 * passes a TransferOrder under transferorder_zx.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderRebuyClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderRebuyClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        // commit stores the flag synchronously before the new screen opens.
        WoWoOrderDetailActivity.getPrefs(activity).edit().putBoolean("account_refresh_order", true).commit();
        Intent intent = new Intent(activity, ProduceOrderActivity.class);
        // Unlike the buy-now path, this fills in the order id and sets the flag true. It also
        // passes the group-buy id, "66" and the deal's city.
        TransferOrder transferOrder = new TransferOrder(WoWoOrderDetailActivity.getOrder(activity).getOrderId(),
                WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId(), "66", true,
                WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getCity());

        Bundle bundle = new Bundle();
        bundle.putParcelable("transferorder_zx", transferOrder);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
