package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final MessageDialog owner;

    DialogKeyListener(MessageDialog paramLoadingDialog) {
        this.owner = paramLoadingDialog;
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface,
                         int paramInt, KeyEvent paramKeyEvent) {
        this.owner.cancel();
        return false;
    }
}
