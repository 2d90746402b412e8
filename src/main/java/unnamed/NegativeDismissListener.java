/*
 * Dialog button for ApkUpdater that dismisses the dialog and finishes a TabMainActivity context
 * when userToken equals "1". Unlike BackKeyListener and PositiveDismissListener, it leaves
 * cancelled unset.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.elreza.TabMainActivity;

class NegativeDismissListener implements View.OnClickListener {
    final ApkUpdater parent;

    NegativeDismissListener(ApkUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.dialog.dismiss();
        if ((Activity) parent.context instanceof TabMainActivity && !TextUtils.isEmpty(parent.userToken) && "1".equals(parent.userToken)) {
            ((Activity) parent.context).finish();
        }
    }
}
