/*
 * Cancel-button listener for the optional update dialog that TabMainHandler shows on message 1. It
 * only closes the dialog, and no update is started.
 */
package unnamed;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final TabMainHandler handler;
    final MessageDialog dialog;
    
    DialogDismissClickListener(TabMainHandler handler, MessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        dialog.dismiss();
    }
}
