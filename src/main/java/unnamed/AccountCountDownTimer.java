/*
 * Counts down for the duration given to the constructor and then hides the account activity's
 * message layout, giving whatever is shown there a fixed lifetime. Nothing happens until the
 * caller invokes CountDownTimer.start().
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.myaccount.AccountActivity;

public class AccountCountDownTimer extends CountDownTimer {
    public AccountCountDownTimer(AccountActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // When time runs out the message layout is hidden; ticks do nothing.
        AccountActivity.getMessageLayout(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    final AccountActivity activity;
}
