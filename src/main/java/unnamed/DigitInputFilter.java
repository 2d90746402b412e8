/*
 * Rejects any inserted text that AppUtils.isChineseOrLetters does not accept, dropping the whole
 * insertion and moving the consignee field's cursor back to the insertion point; accepted text
 * passes unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class DigitInputFilter implements InputFilter {
	final GoodsNewDeliveryAddressActivity activity;

	public DigitInputFilter(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		if (!AppUtils.isChineseOrLetters(source.toString()))// 非汉字和字母
		{
			// The check covers the whole source, so pasting "ab1" drops all three characters, not
			// just the digit.
			GoodsNewDeliveryAddressActivity.getConsigneeView(activity).setSelection(dstart);
			return "";
		}

		return source;

	}

}
