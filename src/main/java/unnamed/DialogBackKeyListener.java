/*
 * Finishes the certificates task's activity when Back is pressed on its dialog. Returning false
 * leaves the key unconsumed, so the dialog's own Back handling still runs as well.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    DialogBackKeyListener(CertificatesLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onKey(DialogInterface dif, int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            this.task.activity.finish();
        }
        return false;
    }

    final CertificatesLoadTask task;
}
