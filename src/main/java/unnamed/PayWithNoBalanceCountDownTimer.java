/*
 * Timer that hides the no-balance screen's message layout when the countdown finishes. onTick is
 * empty, so no work runs on each interval.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.createorder.PayWithNoBalanceActivity;

public class PayWithNoBalanceCountDownTimer extends CountDownTimer {
    final PayWithNoBalanceActivity activity;

    public PayWithNoBalanceCountDownTimer(PayWithNoBalanceActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PayWithNoBalanceActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
