/*
 * Handles the confirm button of the delete-address dialog. It closes the dialog and then starts
 * the delete request for the address that its DeleteAddressClickListener holds.
 */
package unnamed;

import android.view.View;

class AddressDeleteConfirmListener implements View.OnClickListener {

		final DeleteAddressClickListener holder;
		final MessageDialog dialog;

		AddressDeleteConfirmListener(DeleteAddressClickListener deleteAddressClickListener, MessageDialog messageDialog) {
			this.holder = deleteAddressClickListener;
			this.dialog = messageDialog;
		}

		public void onClick(View v) {
			dialog.dismiss();

			// 删除
			new DeleteAddressTask(holder.adapter.activity).execute(holder.address.getId());
		}
	}
