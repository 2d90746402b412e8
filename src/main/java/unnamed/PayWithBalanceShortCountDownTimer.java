/*
 * Timer whose only effect is hiding the short screen's message layout when the countdown ends.
 * onTick is empty, so no visible work happens on each interval.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortCountDownTimer extends CountDownTimer {
    final PayWithBalanceShortActivity activity;

    public PayWithBalanceShortCountDownTimer(PayWithBalanceShortActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PayWithBalanceShortActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
