/*
 * Manages the username field on focus changes. On blur it hides the clear button and flags an
 * all-numeric username with an inline error. On focus it shows the clear button when text is
 * present.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

public class LoginUsernameFocusListener implements View.OnFocusChangeListener{
	final LoginRegActivity activity;

	public LoginUsernameFocusListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus == false){
			LoginRegActivity.getUsernameClearButton(activity).setVisibility(View.INVISIBLE);
			// The numeric check runs only when focus leaves, so the error appears as the user
			// moves on rather than while typing.
			if(Utils.getInstance().isNumeric(LoginRegActivity.getUsernameEdit(activity).getText().toString())){
				// The font tag colours the error #ff7800, and Html.fromHtml turns it into styled
				// text that setError displays next to the field.
				LoginRegActivity.getUsernameEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_username_allnumber_not_allowed) + "</font>"));
			}
		}else{
			if(TextUtils.isEmpty(LoginRegActivity.getUsernameEdit(activity).getText().toString()) == false){
				LoginRegActivity.getUsernameClearButton(activity).setVisibility(View.VISIBLE);
			}
		}
	}
}
