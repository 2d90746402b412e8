/*
 * Button listener that only dismisses the MessageDialog it was built with.
 */
package unnamed;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final MessageDialog dialog;

    DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
