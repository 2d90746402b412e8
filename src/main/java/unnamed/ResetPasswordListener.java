/*
 * Checks the new password on the main thread before handing it to a background reset.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elreza.FindPWDActivity;
import com.wwt.hotel.R;

public class ResetPasswordListener implements View.OnClickListener {

	public ResetPasswordListener(final FindPWDActivity activity, final EditText input) {
		this.activity = activity;
		this.input = input;

	}

	@Override
	public void onClick(final View v) {
		String newpass = input.getText().toString();

		// Checks run in order: empty, then a length outside 6 to 16 characters, then any error
		// already set on the field. Only when all three pass does a ResetPasswordTask start on a
		// new thread.
		if (TextUtils.isEmpty(newpass)) {
			input.requestFocus();
			input.setError(Html.fromHtml("<font color=\"#ff7800\">"
					+ activity.getString(R.string.alert_findpwd_newpwd_empty)
					+ "</font>"));
		} else if ((newpass.length() < 6) || (newpass.length() > 16)) {
			input.requestFocus();

			input.setError(Html.fromHtml("<font color=\"#ff7800\">"
					+ activity.getString(R.string.alert_pwd_notenough) + "</font>"));
		} else if (input.getError() == null) {
			(new Thread(new ResetPasswordTask(this, newpass))).start();
		}
	}

	final FindPWDActivity activity;
	final EditText input;
}
