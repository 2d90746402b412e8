/*
 * Text watcher that shows the password clear button once the watched text is non-empty and hides
 * it when the text is emptied; only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.LoginRegActivity;

public class UsernameClearTextWatcher implements TextWatcher {
    final LoginRegActivity activity;

    public UsernameClearTextWatcher(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();

        if (!TextUtils.isEmpty(text)) {
            // Only INVISIBLE and VISIBLE swap here; a button that is GONE keeps that state
            // whatever the text.
            if (LoginRegActivity.getPasswordClear(this.activity).getVisibility() == View.INVISIBLE) {
                LoginRegActivity.getPasswordClear(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (LoginRegActivity.getPasswordClear(this.activity).getVisibility() == View.VISIBLE) {
            LoginRegActivity.getPasswordClear(this.activity).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
