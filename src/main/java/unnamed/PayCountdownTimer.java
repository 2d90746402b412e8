/*
 * Hides the payment screen's message layout when the countdown ends. onTick does nothing, so only
 * the total duration given to the constructor affects behavior, not the interval.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.wxapi.WXPayEntryActivity;

public class PayCountdownTimer extends CountDownTimer {
    final WXPayEntryActivity activity;

    public PayCountdownTimer(WXPayEntryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        WXPayEntryActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
