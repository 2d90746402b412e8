package unnamed;

import android.view.View;

import com.elreza.FindPWDActivity;

/**
 * Click handler that finishes the password-recovery activity, leaving whatever step the user was
 * on.
 */
public class FindPwdCloseListener implements View.OnClickListener {

	public FindPwdCloseListener(final FindPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final FindPWDActivity activity;
}
