package unnamed;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Owns its own Timer. run only posts message 0, leaving dismissal to the handler.
 */
class DismissTask2 extends TimerTask {
	final TimedAlertDialog dialog;
	Timer  timer = new Timer();

	DismissTask2(TimedAlertDialog c) {
		dialog = c;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 0;
		dialog.dismissHandler.sendMessage(msg);
	}
}
