package unnamed;

import android.text.InputFilter;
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
		Utils.getInstance().checkRepeatText(activity, dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend), input);
		return null;
	}

	final FindPWDActivity activity;
	final EditText input;
}
