/*
 * Click handler that records a page view with id 95 and hides the no-balance screen's message
 * layout, the layout its countdown timer also hides.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceHintCloseListener implements View.OnClickListener {
    final PayWithNoBalanceActivity activity;

    public PayWithNoBalanceHintCloseListener(PayWithNoBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recordPageView(activity, "", 95);
        PayWithNoBalanceActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
