/*
 * Click handler that starts the vouchers screen for a result with request code 0. It passes the
 * balance screen's order id, taken from its order response, under "orderid".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.VouchersActivity;
import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceVouchersClickListener implements View.OnClickListener {
    final PayWithBalanceActivity activity;

    public PayWithBalanceVouchersClickListener(PayWithBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到电子券
        Intent t = new Intent(activity, VouchersActivity.class);
        t.putExtra("orderid", PayWithBalanceActivity.getOrderResponse(activity).getOrderId());
        activity.startActivityForResult(t, 0);
    }
}
