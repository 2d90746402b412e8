/*
 * Runs on its own Timer thread and posts code 0 to the dialog's handler, so the dismiss happens on
 * that handler's thread.
 */
package unnamed;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class TimedAlertDismissTask extends TimerTask {
	final TimedAlertDialog dialog;
	Timer  timer = new Timer();

	TimedAlertDismissTask(TimedAlertDialog c) {
		dialog = c;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 0;
		dialog.dismissHandler.sendMessage(msg);
	}
}
