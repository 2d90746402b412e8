package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.elreza.LoginRegActivity;
import com.elreza.utils.Utils;

/**
 * Checks the password as it is typed but never changes or blocks the input.
 */
public class PasswordInputFilter implements InputFilter {

    final LoginRegActivity activity;

    public PasswordInputFilter(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	// The text checked is the field as it will read after the edit; returning null keeps the typed
	// characters unchanged.
	Utils.getInstance().checkRepeatText(activity, new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString(), LoginRegActivity.getPasswordEdit(activity));
	return null;
    }
}
