/*
 * Builds the text the field would hold after each edit and passes it, with the field, to
 * checkRepeatText. Returning null accepts the edit unchanged, so this filter only checks input and
 * never alters it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.EditText;

import com.elreza.FindPWDActivity;
import com.elreza.utils.Utils;

public class InputCheckFilter implements InputFilter {

	public InputCheckFilter(final FindPWDActivity activity, final EditText input) {
		this.activity = activity;
		this.input = input;
	}

	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest,
			final int dstart, final int dend) {
		Utils.getInstance().checkRepeatText(activity, new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString(), input);
		return null;
	}

	final FindPWDActivity activity;
	final EditText input;
}
