/*
 * Validates the registration form on click and starts registration when it passes. The username,
 * email and password are trimmed, stored on the activity, and checked in a fixed order. The first
 * failing check focuses its field, sets an orange error and stops. Only when every check passes,
 * and no error remains on the password (or verification code) field, is register called. It gets
 * the typed code when the useverify_regwowo preference is on, and null otherwise.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.response.WoWoUserResponse;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

//注册事件 当用户点击注册按钮时触发此方法
    public class RegisterClickListener implements View.OnClickListener {

	final LoginRegActivity activity;

	public RegisterClickListener(LoginRegActivity loginregactivity) {
	    activity = loginregactivity;
	}

	@Override
	public void onClick(View v) {
	    // The handler shows this response's text for unrecognised codes, so clearing it keeps an
	    // old message from reappearing.
	    LoginRegActivity.setUserResponse(activity, (WoWoUserResponse) null);
	    //清空上次登陆失败的状态
	    LoginRegActivity.setPassword(activity, LoginRegActivity.getPasswordEdit(activity).getText().toString().trim());
	    LoginRegActivity.setEmail(activity, LoginRegActivity.getEmailEdit(activity).getText().toString().trim());
	    LoginRegActivity.setUsername(activity, LoginRegActivity.getUsernameEdit(activity).getText().toString().trim());
	    if ("".equals(LoginRegActivity.getUsername(activity))) {
		LoginRegActivity.getUsernameEdit(activity).requestFocus();
		LoginRegActivity.getUsernameEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_username_empty) + "</font>"));
	    } else if(Utils.getInstance().isNumeric(LoginRegActivity.getUsername(activity))){
		LoginRegActivity.getUsernameEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_username_allnumber_not_allowed) + "</font>"));
		LoginRegActivity.getUsernameEdit(activity).requestFocus();
	    } else if ("".equals(LoginRegActivity.getEmail(activity)) && LoginRegActivity.getUsernameEdit(activity).getError() == null) {
		LoginRegActivity.getEmailEdit(activity).requestFocus();
		LoginRegActivity.getEmailEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_mail_empty) + "</font>"));
	    } else if (!LoginRegActivity.getEmail(activity).contains("@") || !LoginRegActivity.getEmail(activity).contains(".")) {
		LoginRegActivity.getEmailEdit(activity).requestFocus();
		LoginRegActivity.getEmailEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_mail_notmatch) + "</font>"));
	    } else if ("".equals(LoginRegActivity.getPassword(activity)) && LoginRegActivity.getEmailEdit(activity).getError() == null) {
		LoginRegActivity.getPasswordEdit(activity).requestFocus();
		LoginRegActivity.getPasswordEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_pwd_empty) + "</font>"));
	    } else if (LoginRegActivity.getPassword(activity).length() < 6){
		LoginRegActivity.getPasswordEdit(activity).requestFocus();
		LoginRegActivity.getPasswordEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.alert_pwd_notenough) + "</font>"));
	    } 
	    
	    else {
		// The verification branch runs only when the preference is stored as true; its default is
		// false.
		if (LoginRegActivity.getPrefs(activity).getBoolean("useverify_regwowo", false)) {
		    String verifycode = LoginRegActivity.getVerifyCodeEdit(activity).getText().toString().trim();
		    // An empty code sets an error but does not return; the error test below is what then
		    // blocks register.
		    if (TextUtils.isEmpty(verifycode)) {
			LoginRegActivity.getVerifyCodeEdit(activity).requestFocus();
			LoginRegActivity.getVerifyCodeEdit(activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + activity.getString(R.string.hint_verify) + "</font>"));
		    }
		    // Errors are read back from the fields, so an error still set on the password field
		    // blocks registration even when all checks above passed.
		    if (LoginRegActivity.getPasswordEdit(activity).getError() == null && LoginRegActivity.getVerifyCodeEdit(activity).getError() == null) {
			LoginRegActivity.register(activity, verifycode);
		    }
		} else {
		    if (LoginRegActivity.getPasswordEdit(activity).getError() == null) {
			LoginRegActivity.register(activity, null);
		    }
		}
	    }
	}
    }
