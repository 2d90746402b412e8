package unnamed;

import android.view.View;

class ConfirmDeleteClickListener2 implements View.OnClickListener {

		final DeleteAddressClickListener holder;
		final MessageDialog dialog;

		ConfirmDeleteClickListener2(DeleteAddressClickListener deleteAddressClickListener, MessageDialog messageDialog) {
			this.holder = deleteAddressClickListener;
			this.dialog = messageDialog;
		}

		/**
		 * The dialog is dismissed before the task starts, and the task then shows its own loading
		 * dialog.
		 */
		public void onClick(View v) {
			dialog.dismiss();

			// 删除
			new DeleteAddressTask(holder.adapter.activity).execute(holder.address.getId());
		}
	}
