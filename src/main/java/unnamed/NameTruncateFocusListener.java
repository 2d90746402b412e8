/*
 * Keeps the full street text in the activity's street address while the street field shows a
 * shortened form when not focused. On focus loss it saves the typed text and, if it exceeds the
 * maximum length, replaces the display with a prefix plus "...". On focus gain it restores the
 * saved full text.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class NameTruncateFocusListener implements View.OnFocusChangeListener {
	final GoodsNewDeliveryAddressActivity activity;

	public NameTruncateFocusListener(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {

			// 截取并且赋值
			GoodsNewDeliveryAddressActivity.setStreetAddress(activity, GoodsNewDeliveryAddressActivity.getStreetView(activity).getText().toString());
			if (GoodsNewDeliveryAddressActivity.getStreetAddress(activity).length() > GoodsNewDeliveryAddressActivity.getMaxStreetLength(activity)) {
				GoodsNewDeliveryAddressActivity.getStreetView(activity).setText("");

				String strEnd = "...";
				// The prefix leaves room for the three dots, so the display is exactly the
				// maximum: with a max of 10 and 15 typed characters, the first 7 characters plus
				// "..." give 10.
				String strStart = GoodsNewDeliveryAddressActivity.getStreetAddress(activity).substring(0, GoodsNewDeliveryAddressActivity.getMaxStreetLength(activity) - strEnd.length());

				GoodsNewDeliveryAddressActivity.getStreetView(activity).setText(strStart + strEnd);
			}

		} else {
			GoodsNewDeliveryAddressActivity.getStreetView(activity).setText(GoodsNewDeliveryAddressActivity.getStreetAddress(activity));
			// The cursor goes to the end of the restored text so that typing continues after it.
			GoodsNewDeliveryAddressActivity.getStreetView(activity).setSelection(GoodsNewDeliveryAddressActivity.getStreetAddress(activity).length());
		}
	}

}
