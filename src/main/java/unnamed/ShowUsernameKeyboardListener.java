/*
 * Focuses the login account field and then requests the soft keyboard for it with no flags. This
 * is the order showSoftInput needs for the field to receive input.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

//显示邮箱的键盘
public class ShowUsernameKeyboardListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ShowUsernameKeyboardListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	LoginRegActivity.getLoginAccountEdit(activity).requestFocus();
	LoginRegActivity.getInputMethodManager(activity).showSoftInput(LoginRegActivity.getLoginAccountEdit(activity), 0);
    }
}
