/*
 * Tapping the account field moves focus to it, then asks the input method manager for the soft
 * keyboard. Focus comes first because the keyboard attaches to the focused view.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginAccountEditClickListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginAccountEditClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getAccountEdit(activity).requestFocus();
		  LoginRegActivity.getInputMethodManager(activity).showSoftInput(LoginRegActivity.getAccountEdit(activity), 0);
	}
	
}
