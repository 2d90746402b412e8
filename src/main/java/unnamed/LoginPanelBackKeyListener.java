/*
 * Key listener for the login panel dialog that dismisses the panel on back while the auto-complete
 * layout is GONE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginPanelBackKeyListener implements DialogInterface.OnKeyListener {
    final LoginRegActivity activity;

    public LoginPanelBackKeyListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // back key closes the panel only while the auto-complete layout is hidden
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (LoginRegActivity.getAutoCompleteLayout(this.activity).getVisibility() == View.GONE))
            LoginRegActivity.dismissPanel(this.activity);
        // Returning false leaves the key unconsumed, so the dialog's own key handling still runs
        // afterwards.
        return false;
    }
}
