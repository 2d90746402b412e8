/*
 * Turns a back key press on the logout waiting dialog into an exit prompt. It counts every key
 * event and shows the exit dialog through the task's activity when the second event is the back
 * key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LogoutKeyListener implements DialogInterface.OnKeyListener {

	final LogoutTask owner;
	int pressCount;
	
	LogoutKeyListener(LogoutTask owner){
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Down and up events of one back press make the count reach 2; returning true consumes all
		// keys.
		this.pressCount++;
		// every second key event with the back key code
		if ((this.pressCount == 2) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			AppUtils.showExitDialog(this.owner.activity);
			this.pressCount = 0;
		}
		return true;
	}
}
