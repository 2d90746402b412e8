/*
 * Attached to PlaceOrderTask's loading dialog, so the back key dismisses that dialog. It returns
 * false for every key, so the event is not consumed and the dialog's default key handling still
 * runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * OnKey listener for dialogs.
 */
class PlaceOrderDialogKeyListener implements DialogInterface.OnKeyListener {

	final PlaceOrderTask owner;

	PlaceOrderDialogKeyListener(PlaceOrderTask plaeOrderTask) {

		owner = plaeOrderTask;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {

			if (owner.progressDialog != null) {

				owner.progressDialog.dismiss();
			}
		}
		}

		return false;
	}
}
