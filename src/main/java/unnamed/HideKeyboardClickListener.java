/*
 * On click, refreshes the register layout and records a page view with code 219 when either login
 * field has text. It then hides the soft keyboard using the clicked view's window token.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;

//点击时隐藏输入法
public class HideKeyboardClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public HideKeyboardClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
        LoginRegActivity.refreshRegisterLayout(activity);
	if (!TextUtils.isEmpty(LoginRegActivity.getLoginAccountEdit(activity).getText()) || !TextUtils.isEmpty(LoginRegActivity.getLoginPasswordEdit(activity).getText())) {
	    AppUtils.recordPageView(activity, "", 219);
	}
	LoginRegActivity.getInputMethodManager(activity).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
