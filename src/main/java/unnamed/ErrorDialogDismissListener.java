/*
 * Confirm-button listener for the data-error dialog that TabMainHandler shows on message 6.
 * Pressing it just closes the dialog.
 */
package unnamed;

import android.view.View;

class ErrorDialogDismissListener implements View.OnClickListener {
    final TabMainHandler handler;
    final MessageDialog dialog;
    
    ErrorDialogDismissListener(TabMainHandler handler, MessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        dialog.dismiss();
    }
}
