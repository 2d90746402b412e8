/*
 * Back-key listener for the forced update dialog: the back key dismisses the dialog and kills the
 * app's own process, so the user cannot go back into the app without updating.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ExitOnBackKeyListener implements DialogInterface.OnKeyListener {
    final TabMainHandler handler;
    
    ExitOnBackKeyListener(TabMainHandler handler) {
        this.handler = handler;
    }
    
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        
        // Other keys fall through, and returning false leaves every event unconsumed.
        return false;
    }
}
