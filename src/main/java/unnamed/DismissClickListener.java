package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class DismissClickListener implements View.OnClickListener {

	final GoodsNewDeliveryAddressActivity activity;
	final MessageDialog dialog;

	public DismissClickListener(
			GoodsNewDeliveryAddressActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Closes only the dialog and leaves the address screen open, unlike AddressDiscardConfirmListener.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
