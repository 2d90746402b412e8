/*
 * Focus listener for the username field that shows its clear button on focus when there is text,
 * and hides it whenever focus leaves.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;

public class UsernameClearFocusListener implements View.OnFocusChangeListener {
    final LoginRegActivity activity;

    public UsernameClearFocusListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String text = LoginRegActivity.getUsernameField(this.activity).getText()
                    .toString();
            // Gaining focus with an empty field leaves the button's visibility unchanged.
            if (!TextUtils.isEmpty(text)) {
                LoginRegActivity.getUsernameClear(this.activity).setVisibility(View.VISIBLE);
            }
        } else
            LoginRegActivity.getUsernameClear(this.activity).setVisibility(View.INVISIBLE);
    }
}
