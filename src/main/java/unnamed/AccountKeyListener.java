/*
 * Turns a back key press on the account loading dialog into an exit prompt. It counts every key
 * event the dialog receives and opens the exit dialog through the owning task's activity when the
 * second event carries the back key code.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AccountKeyListener implements DialogInterface.OnKeyListener {

	final AccountLoadTask owner;
	int pressCount;
	
	AccountKeyListener(AccountLoadTask owner){
		this.owner = owner;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    // A single back press sends a down event and an up event, so the count goes 1 then 2 and
	    // the prompt appears. Returning true consumes every key, so back never cancels the dialog
	    // itself.
	    this.pressCount++;
	    // every second key event with the back key code
	    if ((this.pressCount == 2) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            AppUtils.showExitDialog(this.owner.activity);
            this.pressCount = 0;
        }
	    return true;
	}
}
