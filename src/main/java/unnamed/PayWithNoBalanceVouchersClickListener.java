/*
 * Click handler that opens the vouchers screen for a result with request code 0. Unlike the two
 * balance screens, it builds the intent with the context from getActivityContext and takes the
 * order id from getPlaceOrder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.VouchersActivity;
import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceVouchersClickListener implements View.OnClickListener {
    final PayWithNoBalanceActivity activity;

    public PayWithNoBalanceVouchersClickListener(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到电子券
        Intent t = new Intent(PayWithNoBalanceActivity.getActivityContext(activity), VouchersActivity.class);
        t.putExtra("orderid", PayWithNoBalanceActivity.getPlaceOrder(activity).getOrderId());
        activity.startActivityForResult(t, 0);
    }
}
