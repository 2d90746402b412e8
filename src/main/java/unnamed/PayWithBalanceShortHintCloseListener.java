/*
 * Click handler that logs a page view with id 95 and hides the short screen's message layout, the
 * same layout its countdown timer hides when the countdown ends.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortHintCloseListener implements View.OnClickListener {
    final PayWithBalanceShortActivity activity;

    public PayWithBalanceShortHintCloseListener(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recordPageView(activity, "", 95);
        PayWithBalanceShortActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
