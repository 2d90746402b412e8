/*
 * Opens the password-recovery screen on click by starting FindPWDActivity with an explicit intent.
 * The login activity is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.FindPWDActivity;
import com.elreza.LoginRegActivity;

//忘记密码
public class ForgotPwdClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ForgotPwdClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	activity.startActivity(new Intent(activity, FindPWDActivity.class));
    }
}
