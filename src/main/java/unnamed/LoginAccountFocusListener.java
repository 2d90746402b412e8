/*
 * Shows the account field's clear button only while the field has focus and holds text, and hides
 * it whenever focus leaves.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginAccountFocusListener implements View.OnFocusChangeListener{
	final LoginRegActivity activity;

	public LoginAccountFocusListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus == false){
			LoginRegActivity.getAccountClearButton(activity).setVisibility(View.INVISIBLE);
		}else{
			// Gaining focus on an empty field leaves the button as it was. The button is hidden on
			// blur and by the clear action, not here.
			if(TextUtils.isEmpty(LoginRegActivity.getAccountEdit(activity).getText().toString()) == false){
				LoginRegActivity.getAccountClearButton(activity).setVisibility(View.VISIBLE);
			}
		}
	}
}
