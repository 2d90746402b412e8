/*
 * Timer that hides the balance screen's message layout once the countdown ends. onTick is empty,
 * so no work runs on each interval.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceCountDownTimer extends CountDownTimer {
    final PayWithBalanceActivity activity;

    public PayWithBalanceCountDownTimer(PayWithBalanceActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PayWithBalanceActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
