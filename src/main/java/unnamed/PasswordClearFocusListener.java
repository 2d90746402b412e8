/*
 * Focus listener for the password field that shows its clear button on focus when there is text,
 * and hides it whenever focus leaves.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;

public class PasswordClearFocusListener implements View.OnFocusChangeListener {
    final LoginRegActivity activity;

    public PasswordClearFocusListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String text = LoginRegActivity.getPasswordField(this.activity).getText()
                    .toString();
            // Gaining focus with an empty field leaves the button's visibility as it was.
            if (!TextUtils.isEmpty(text)) {
                LoginRegActivity.getPasswordClear(this.activity).setVisibility(View.VISIBLE);
            }
        } else
            LoginRegActivity.getPasswordClear(this.activity).setVisibility(View.INVISIBLE);

    }
}
