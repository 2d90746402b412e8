/*
 * Dialog button listener that does nothing, leaving only the dialog's default dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
    }
}
