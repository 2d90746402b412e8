/*
 * Handles the cancel click on the new-address screen by calling the activity's static
 * showDiscardDialogFor, and finishes the activity directly only when that call returns false.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class AddressCancelClickListener implements View.OnClickListener {
	final GoodsNewDeliveryAddressActivity activity;

	public AddressCancelClickListener(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (!GoodsNewDeliveryAddressActivity.showDiscardDialogFor(activity)) {
			activity.finish();
		}
	}
}
