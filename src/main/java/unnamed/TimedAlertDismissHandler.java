/*
 * Runs on the looper of the thread that built the dialog. Code 0 dismisses the dialog, printing
 * any exception, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class TimedAlertDismissHandler extends Handler {
	final TimedAlertDialog dialog;

	TimedAlertDismissHandler(TimedAlertDialog c) {
		dialog = c;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:

			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}


			break;
		}
	}
}
