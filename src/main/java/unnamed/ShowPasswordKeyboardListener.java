/*
 * On click, focuses the login password field and then asks the input method manager to show the
 * soft keyboard for it. Focus comes first, because showSoftInput acts on the focused view.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

//显示密码键盘
public class ShowPasswordKeyboardListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ShowPasswordKeyboardListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	LoginRegActivity.getLoginPasswordEdit(activity).requestFocus();
	LoginRegActivity.getInputMethodManager(activity).showSoftInput(LoginRegActivity.getLoginPasswordEdit(activity), 0);
    }
}
