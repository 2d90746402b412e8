/*
 * Back-button click handler for the balance payment screen. It calls the activity's triggerFinish
 * hook first and then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceBackClickListener implements View.OnClickListener {
    final PayWithBalanceActivity activity;

    public PayWithBalanceBackClickListener(PayWithBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWithBalanceActivity.triggerFinish(activity);
        activity.finish();
    }
}
