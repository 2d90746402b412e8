/*
 * Clears the phone field on the first focus change of the view it listens to, whether focus is
 * gained or lost, then sets the activity's province-chosen flag so later focus changes leave the
 * field alone.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class NameFocusListener implements View.OnFocusChangeListener {
	final GoodsNewDeliveryAddressActivity activity;

	public NameFocusListener(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 第一次焦点变化时清空该输入框
		if (!GoodsNewDeliveryAddressActivity.isProvinceChosen(activity)) {

			GoodsNewDeliveryAddressActivity.getPhoneView(activity).setText("");

		}
		// The flag is set after the check, so only the first event clears the field.
		GoodsNewDeliveryAddressActivity.setProvinceChosen(activity, true);

	}

}
