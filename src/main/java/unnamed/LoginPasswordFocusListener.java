/*
 * Shows the password field's clear button only while the field is focused and non-empty, and hides
 * it when focus leaves.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginPasswordFocusListener implements View.OnFocusChangeListener{
	final LoginRegActivity activity;

	public LoginPasswordFocusListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus == false){
			LoginRegActivity.getPasswordClearButton(activity).setVisibility(View.INVISIBLE);
		}else{
			// Gaining focus on an empty field leaves the button as it was, hidden by the previous
			// blur or clear.
			if(TextUtils.isEmpty(LoginRegActivity.getPasswordEdit(activity).getText().toString()) == false){
				LoginRegActivity.getPasswordClearButton(activity).setVisibility(View.VISIBLE);
			}
		}
	}
}
