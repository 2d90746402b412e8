/*
 * Shows a field's clear icon only while the field has focus and holds text. Losing focus always
 * hides the icon, and INVISIBLE keeps its layout space. Gaining focus on an empty field leaves the
 * icon's visibility as it was.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.elreza.FindPWDActivity;

public class ClearIconFocusListener implements View.OnFocusChangeListener {

	public ClearIconFocusListener(final FindPWDActivity activity, final ImageView clearIcon, final AutoCompleteTextView input) {
		this.activity = activity;
		this.clearIcon = clearIcon;
		this.input = input;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (!hasFocus) {
			clearIcon.setVisibility(View.INVISIBLE);
		} else {
			if (!TextUtils.isEmpty(input.getText().toString())) {
				clearIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	final FindPWDActivity activity;
	final ImageView clearIcon;
	final AutoCompleteTextView input;
}
