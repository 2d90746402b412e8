/*
 * Attached to the orders loading dialog: pressing Back finishes the orders activity itself, not
 * just the dialog. Returning false lets the dialog also process the key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class OrdersLoadDialogKeyListener implements DialogInterface.OnKeyListener {
    OrdersLoadDialogKeyListener(WoWoOrdersLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onKey(DialogInterface dif, int keycode, KeyEvent event) {
        if(keycode == KeyEvent.KEYCODE_BACK) {
            this.task.activity.finish();
        }

        return false;
    }

    final WoWoOrdersLoadTask task;
}
