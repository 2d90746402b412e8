/*
 * Handles the cancel button of the delete-address confirmation dialog that
 * DeleteAddressClickListener builds. It closes the dialog and deletes nothing.
 */
package unnamed;

import android.view.View;

class AddressDeleteCancelListener implements View.OnClickListener {

		final DeleteAddressClickListener holder;
		final MessageDialog dialog;

		AddressDeleteCancelListener(DeleteAddressClickListener deleteAddressClickListener, MessageDialog messageDialog) {
			this.holder = deleteAddressClickListener;
			this.dialog = messageDialog;
		}

		public void onClick(View v) {
			dialog.dismiss();
		}
	}
