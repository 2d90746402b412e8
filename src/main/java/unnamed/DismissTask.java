/*
 * Timer task that, when run, posts message 0 to the dialog's dismissHandler instead of dismissing
 * directly.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

class DismissTask extends TimerTask {

	final MessageDialog dialog;

	Timer timer = new Timer();

	DismissTask(MessageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismissHandler.sendEmptyMessage(0);
	}

}
