/*
 * Dismisses the delete confirmation dialog without removing anything, so delete mode and the
 * checked items stay as they were.
 */
package unnamed;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
	
	final ToggleDeleteClickListener owner;
	final MessageDialog dialog;

	CancelDeleteClickListener(ToggleDeleteClickListener owner, MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
