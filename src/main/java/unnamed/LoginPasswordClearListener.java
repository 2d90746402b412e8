/*
 * The password clear button empties the field and hides itself, pairing with the focus listener
 * that shows it only for focused, non-empty text.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginPasswordClearListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginPasswordClearListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getPasswordEdit(activity).setText("");
		LoginRegActivity.getPasswordClearButton(activity).setVisibility(View.INVISIBLE);
	}
	
}
