/*
 * Forwards the checked radio button's id to the callback, then dismisses the DeliveryTimeDialog,
 * so the callback runs while the dialog is still showing.
 */
package unnamed;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	final DeliveryTimeDialog dialog;

	final SelectionCallback callback;

	RadioCheckListener(DeliveryTimeDialog dialog, SelectionCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		callback.onItemSelected(checkedId);
		dialog.dismiss();
	}

}
