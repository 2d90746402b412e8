package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elreza.VouchersBindActivity;

/**
 * The add button is usable only while a code is typed.
 */
public class CouponTextWatcher implements TextWatcher {

	final VouchersBindActivity activity;

	public CouponTextWatcher(VouchersBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		VouchersBindActivity.getAddButton(activity).setEnabled(s.toString().trim().length() > 0);
	}
}
