/*
 * The account clear button empties the field and hides itself. This matches the focus listener,
 * which shows the button only while the field is focused and holds text.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginAccountClearListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginAccountClearListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginRegActivity.getAccountEdit(activity).setText("");
		LoginRegActivity.getAccountClearButton(activity).setVisibility(View.INVISIBLE);
	}
}
