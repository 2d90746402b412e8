/*
 * Confirm button of a message dialog: it dismisses the dialog first and then starts a LogoutTask
 * for the account activity, so the dialog is gone before the logout work begins.
 */
package unnamed;

import android.view.View;

import com.elreza.myaccount.AccountActivity;

public class AccountConfirmClickListener implements View.OnClickListener {
    public AccountConfirmClickListener(AccountActivity activity, MessageDialog messageDialog) {
        this.activity = activity;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        this.messageDialog.dismiss();
        new LogoutTask(this.activity).execute(new Void[]{null});
    }

    final AccountActivity activity;
    final MessageDialog messageDialog;
}
