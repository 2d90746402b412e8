/*
 * Download-button listener for the forced update dialog shown on message 2: it closes the dialog
 * and starts an ApkUpdater for the handler's activity.
 */
package unnamed;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {
    final TabMainHandler handler;
    final MessageDialog dialog;
    
    ForceUpdateClickListener(TabMainHandler handler, MessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        new ApkUpdater(handler.activity).startUpdate();
    }
}
