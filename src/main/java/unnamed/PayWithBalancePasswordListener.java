/*
 * Dialog button handler that unticks the balance checkbox, closes the dialog and opens the pay
 * password web page, whose address is built from stored preferences.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;
import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

public class PayWithBalancePasswordListener implements android.view.View.OnClickListener
{

    final PayWithBalanceActivity activity;

    final MessageDialog dialog;

    public PayWithBalancePasswordListener(PayWithBalanceActivity paywithbalanceactivity, MessageDialog messagedialog)
    {
        super();
        activity = paywithbalanceactivity;
        dialog = messagedialog;
    }

    public void onClick(View v)
    {
        PayWithBalanceActivity.getBalanceCheckBox(activity).setChecked(false);
        dialog.dismiss();
        String path = PayWithBalanceActivity.getPrefs(activity).getString("paypassword_url", "");
        // If the stored paypassword_url is empty, nothing opens, and the user only sees the dialog
        // close and the checkbox cleared.
        if (path != null && !"".equals(path))
        {
            AppUtils.recordPageView(activity, "", 111);
            Intent intent = new Intent(activity, AccountSettingsPasswordWebViewActivity.class);
            // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing instance of the password
            // screen is brought forward and the activities above it are closed.
            intent.setFlags(0x4000000);
            // The URL is the stored base path, then the change-password handler path, then the
            // stored sessionid as the session value, which is empty if none is saved.
            intent.putExtra("url",
                    (new StringBuilder()).append(path).append(
                            "/ClientPayPassword/ChangePayPassword.ashx?session=").append(
                            PayWithBalanceActivity.getPrefs(activity).getString("sessionid", ""))
                            .toString());
            activity.startActivity(intent);
        }
    }
}
