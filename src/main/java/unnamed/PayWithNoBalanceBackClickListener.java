/*
 * Back-button click handler for the no-balance payment screen. It calls finishWithResult on the
 * activity and then finishes it.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceBackClickListener implements View.OnClickListener {
    final PayWithNoBalanceActivity activity;

    public PayWithNoBalanceBackClickListener(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWithNoBalanceActivity.finishWithResult(activity);
        activity.finish();
    }
}
