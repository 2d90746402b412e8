/*
 * Click handler that opens the vouchers screen for a result with request code 0. It passes the
 * order id from the order response as the "orderid" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.VouchersActivity;
import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortVouchersClickListener implements View.OnClickListener {
    final PayWithBalanceShortActivity activity;

    public PayWithBalanceShortVouchersClickListener(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // 跳转到电子券
        Intent t = new Intent(activity, VouchersActivity.class);
        t.putExtra("orderid", PayWithBalanceShortActivity.getOrderResponse(activity).getOrderId());
        activity.startActivityForResult(t, 0);
    }
}
