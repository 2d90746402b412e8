/*
 * On click, empties the login password field and hides its clear button, leaving the pair in the
 * state an empty field should have.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class ClearUsernameClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ClearUsernameClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	LoginRegActivity.getLoginPasswordEdit(activity).setText("");
	LoginRegActivity.getLoginPasswordClearButton(activity).setVisibility(View.INVISIBLE);
    }
}
