/*
 * Cancel button of an account-screen message dialog: it only closes the dialog and changes no
 * account state, unlike AccountConfirmClickListener, which also starts a logout.
 */
package unnamed;

import android.view.View;

import com.elreza.myaccount.AccountActivity;

public class AccountDialogCancelClickListener implements View.OnClickListener {
    public AccountDialogCancelClickListener(AccountActivity activity, MessageDialog messageDialog) {
        this.activity = activity;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        this.messageDialog.dismiss();
    }

    final MessageDialog messageDialog;
    final AccountActivity activity;
}
