/*
 * Starts FindPWDActivity with an explicit intent on any click and leaves the login activity
 * running beneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.FindPWDActivity;
import com.elreza.LoginRegActivity;

public class ForgotPwdLinkListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ForgotPwdLinkListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	activity.startActivity(new Intent(activity, FindPWDActivity.class));
    }

}
