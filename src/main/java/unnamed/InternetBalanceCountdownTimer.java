/*
 * Hides the tip layout of InternetBalanceModifyActivity when the countdown ends. Ticks do nothing,
 * so only the total duration given to the constructor matters, not the interval.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceCountdownTimer extends CountDownTimer
{
    final InternetBalanceModifyActivity activity;

    public InternetBalanceCountdownTimer(InternetBalanceModifyActivity modifyActivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = modifyActivity;
    }

    public void onFinish()
    {
        InternetBalanceModifyActivity.getTipLayout(activity).setVisibility(View.GONE);
    }

    public void onTick(long millisUntilFinished)
    {
    }
}
