/*
 * Back-button click handler for the short balance payment screen. It runs the activity's
 * triggerFinish hook before finishing the activity.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortBackClickListener implements View.OnClickListener {
    final PayWithBalanceShortActivity activity;

    public PayWithBalanceShortBackClickListener(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWithBalanceShortActivity.triggerFinish(activity);
        activity.finish();
    }
}
