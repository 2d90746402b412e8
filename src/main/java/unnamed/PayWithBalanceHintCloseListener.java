/*
 * Click handler that records a page view with the fixed id 95 and then hides the balance screen's
 * message layout, the same layout its countdown timer hides.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceHintCloseListener implements View.OnClickListener {
    final PayWithBalanceActivity activity;

    public PayWithBalanceHintCloseListener(PayWithBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recordPageView(activity, "", 95);
        PayWithBalanceActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
