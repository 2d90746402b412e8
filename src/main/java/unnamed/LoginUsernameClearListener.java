/*
 * The username clear button empties the field and hides itself, pairing with the focus listener
 * that shows it only for focused, non-empty text.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginUsernameClearListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginUsernameClearListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getUsernameEdit(activity).setText("");
		LoginRegActivity.getUsernameClearButton(activity).setVisibility(View.INVISIBLE);
	}
	
}
