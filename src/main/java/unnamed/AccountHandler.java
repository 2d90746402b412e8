/*
 * Processes result messages for the account activity, first dismissing any progress dialog
 * whatever the message code. Code 0 shows a connection-error toast. Code 1 reads the ret field of
 * the last response: a ret of "0" after trimming clears the quickstate preference and shows a
 * success toast. A null or other ret shows the response text as a toast when that text is non-null
 * and non-empty. Any other code only dismisses the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elreza.myaccount.AccountActivity;
import com.wwt.hotel.R;

public class AccountHandler extends Handler {
    public AccountHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(AccountActivity.getProgressDialog(this.activity) != null) {
            AccountActivity.getProgressDialog(this.activity).dismiss();
        }

        switch(msg.what) {
            case 0:
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.connect_error), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                AccountActivity.setErrorMessage(this.activity, AccountActivity.getLastResponse(this.activity).getRet());
                if(AccountActivity.getErrorMessage(this.activity) == null || !AccountActivity.getErrorMessage(this.activity).trim().equals("0")) {
                    AccountActivity.setJsonKey(this.activity, AccountActivity.getLastResponse(this.activity).getText());
                    if(AccountActivity.getJsonKey(this.activity) != null && !"".trim().equals(AccountActivity.getJsonKey(this.activity))) {
                        Toast.makeText(this.activity, AccountActivity.getLastResponse(this.activity).getText(), Toast.LENGTH_SHORT).show();
                    }

                    break;
                }

                // commit() writes synchronously, so quickstate is already false in storage when
                // the toast appears.
                AccountActivity.getPrefs(this.activity).edit().putBoolean("quickstate", false).commit();
                Toast.makeText(this.activity, "解约成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    final AccountActivity activity;
}
