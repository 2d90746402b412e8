/*
 * Dismisses the held MessageDialog on message code 0, on the constructing thread's Looper; ignores
 * other codes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

	final MessageDialog dialog;

	DismissHandler(MessageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			dialog.dismiss();
			break;
		}
	}
}
