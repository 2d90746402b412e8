/*
 * Tapping the password field focuses it, then requests the soft keyboard for it. Focus comes first
 * because the keyboard attaches to the focused view.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginPasswordEditClickListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginPasswordEditClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getPasswordEdit(activity).requestFocus();
		  LoginRegActivity.getInputMethodManager(activity).showSoftInput(LoginRegActivity.getPasswordEdit(activity), 0);
	}
	
}
