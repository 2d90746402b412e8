package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.LoginRegActivity;

/**
 * Shows the clear button of the registration user name while the field has text.
 */
public class RegUsernameTextWatcher implements TextWatcher {

    final LoginRegActivity activity;

    public RegUsernameTextWatcher(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginRegActivity.getUsernameClearButton(activity).setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
