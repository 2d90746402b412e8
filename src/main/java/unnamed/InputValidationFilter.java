/*
 * Input filter for the edit field reached through the owning PayClickListener, which drops any
 * insertion AppUtils.isChineseOnly accepts.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/*
 * 输入验证
 */
class InputValidationFilter implements InputFilter {
    final PayClickListener owner;

	InputValidationFilter(PayClickListener payClickListener) {
        owner = payClickListener;
    }

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Returning an empty string discards the typed text, and setting the selection to dstart
		// keeps the cursor where the insertion was tried.
		if(AppUtils.isChineseOnly(source.toString())){
			owner.owner.validateCodeEdit.setSelection(dstart);
			source = "";
		}
		return source;
	}
}
