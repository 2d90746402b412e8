/*
 * Tapping the username field focuses it, then requests the soft keyboard for it. Focus comes first
 * because the keyboard attaches to the focused view.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginUsernameEditClickListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginUsernameEditClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getUsernameEdit(activity).requestFocus();
		  LoginRegActivity.getInputMethodManager(activity).showSoftInput(LoginRegActivity.getUsernameEdit(activity), 0);
	}
	
}
