/*
 * Disables the resend button during a countdown and shows the seconds left, then re-enables it
 * with the resend label.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import com.elreza.FindPWDActivity;
import com.wwt.hotel.R;

public class ResendCountDownTimer extends CountDownTimer {

	public ResendCountDownTimer(final FindPWDActivity activity, final long millisInFuture, final long countDownInterval,
			final Button button) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.button = button;
	}

	public void onFinish() {
		button.setClickable(true);
		button.setText(R.string.bt_findpwd_resend);
	}

	public void onTick(final long arg0) {
		button.setClickable(false);
		// Seconds are truncated: with 59,400 ms left the button shows 59 followed by the waiting
		// text.
		button.setText(arg0 / 1000L + activity.getResources().getString(R.string.bt_findpwd_resend_waiting));
	}

	final FindPWDActivity activity;
	final Button button;
}
