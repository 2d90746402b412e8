/*
 * Closes a message dialog and then finishes the address-entry activity, leaving the screen without
 * saving.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class AddressDiscardConfirmListener implements View.OnClickListener {

	final GoodsNewDeliveryAddressActivity activity;
	final MessageDialog dialog;


	public AddressDiscardConfirmListener(
			GoodsNewDeliveryAddressActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed first, so its window is gone before the activity ends.
		dialog.dismiss();
		activity.finish();
	}
}
