/*
 * Key listener for an ApkUpdater dialog. On the back key it dismisses the dialog and sets the
 * updater's cancelled flag. It also finishes the context activity when that is a TabMainActivity
 * and userToken equals "1".
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.elreza.TabMainActivity;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ApkUpdater parent;

    BackKeyListener(ApkUpdater parent) {
        this.parent = parent;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            parent.cancelled = true;
            if ((Activity) parent.context instanceof TabMainActivity && !TextUtils.isEmpty(parent.userToken)
                    && "1".equals(parent.userToken)) {
                ((Activity) parent.context).finish();
            }
        }
        // Returning false leaves every key unconsumed; the action is not checked, so both the down
        // and up events of one press run the back branch.
        return false;
    }
}
