/*
 * Submit handler for the find-password form. It copies the username and verification code into the
 * activity, checks that both are filled in, and starts a FindPwdTask on a new thread to send them.
 * An empty field gets focus and an orange error message instead. The username is checked first, so
 * one click shows at most one error.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.elreza.FindPWDActivity;
import com.wwt.hotel.R;

public class FindPwdSubmitListener implements View.OnClickListener {

	final AutoCompleteTextView usernameView;
	final FindPWDActivity activity;
	
	public FindPwdSubmitListener(FindPWDActivity activity, AutoCompleteTextView usernameView){
		this.activity = activity;
		this.usernameView = usernameView;
	}
	@Override
	public void onClick(View v) {
		FindPWDActivity.setUsername(activity,
				usernameView.getText().toString());
		FindPWDActivity.setVerifyCode(activity,
				FindPWDActivity.getVerifyInput(activity).getText().toString());

		if (TextUtils.isEmpty(FindPWDActivity.getUsername(activity))) {
			usernameView.requestFocus();
			usernameView
					.setError(Html
							.fromHtml("<font color=\"#ff7800\">"
									+ activity
											.getString(R.string.alert_findpwd_username_empty)
									+ "</font>"));
		} else if (TextUtils.isEmpty(FindPWDActivity.getVerifyCode(activity))) {
			FindPWDActivity.getVerifyInput(activity).requestFocus();
			FindPWDActivity
					.getVerifyInput(activity)
					.setError(Html
							.fromHtml("<font color=\"#ff7800\">"
									+ activity
											.getString(R.string.alert_findpwd_verify_empty)
									+ "</font>"));
		} else {
			// FindPwdTask reads the values stored above through this listener's activity, so they
			// must be set before the thread starts.
			new Thread(new FindPwdTask(this)).start();
		}
	}
}
