/*
 * An InputFilter that returns source unchanged, so every edit is accepted exactly as typed, with
 * nothing removed or replaced.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class PassThroughInputFilter implements InputFilter {
	final GoodsNewDeliveryAddressActivity activity;

	public PassThroughInputFilter(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return source;
	}

}
