/*
 * Submit handler for the login form. It trims the username and password into the activity, checks
 * them in order and only then calls submitLogin, passing the verify code when the verify
 * preference flag is set.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.response.WoWoUserResponse;
import com.wwt.hotel.R;

public class LoginSubmitListener implements View.OnClickListener {
    final LoginRegActivity activity;

    public LoginSubmitListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // Drops the previous response before this attempt.
        LoginRegActivity.setUserResponse(this.activity, (WoWoUserResponse) null);
        LoginRegActivity.setPassword(this.activity, LoginRegActivity.getPasswordField(this.activity).getText().toString().trim());
        LoginRegActivity.setUsername(this.activity, LoginRegActivity.getUsernameField(this.activity).getText().toString().trim());
        // Each failing branch sets one error on its field as colour-tagged HTML and moves focus to
        // that field.
        if ("".equals(LoginRegActivity.getUsername(this.activity))) {
            LoginRegActivity.getUsernameField(this.activity).requestFocus();
            LoginRegActivity.getUsernameField(this.activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + this.activity.getString(R.string.alert_username_empty) + "</font>"));
        } else if (("".equals(LoginRegActivity.getPassword(this.activity))) && (LoginRegActivity.getUsernameField(this.activity).getError() == null)) {
            LoginRegActivity.getPasswordField(this.activity).requestFocus();
            LoginRegActivity.getPasswordField(this.activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + this.activity.getString(R.string.alert_pwd_empty) + "</font>"));
        } else if (LoginRegActivity.getPassword(this.activity).length() < 6) {
            LoginRegActivity.getPasswordField(this.activity).requestFocus();
            LoginRegActivity.getPasswordField(this.activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + this.activity.getString(R.string.alert_pwd_notenough) + "</font>"));
        } else {
            if (LoginRegActivity.getPrefs(this.activity).getBoolean("useverify_loginwowo", false)) {
                String str = LoginRegActivity.getVerifyField(this.activity).getText().toString().trim();
                // An empty code sets an error but does not return; the check below then blocks the
                // submit.
                if (TextUtils.isEmpty(str)) {
                    LoginRegActivity.getVerifyField(this.activity).requestFocus();
                    LoginRegActivity.getVerifyField(this.activity).setError(Html.fromHtml("<font color=\"#ff7800\">" + this.activity.getString(R.string.hint_verify) + "</font>"));
                }
                // Submission also requires no error on the password field, so an error still set
                // from an earlier attempt prevents it.
                if ((LoginRegActivity.getPasswordField(this.activity).getError() == null) && (LoginRegActivity.getVerifyField(this.activity).getError() == null))
                    LoginRegActivity.submitLogin(this.activity, str);
            } else if (LoginRegActivity.getPasswordField(this.activity).getError() == null) {
                LoginRegActivity.submitLogin(this.activity, null);
            }
        }
    }
}
