/*
 * Dialog button handler that dismisses the dialog and unchecks the balance box. When a base
 * address is stored in the activity's preferences, it also opens the pay-password change web page
 * in a separate activity.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;
import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

public class PayWithBalanceShortPasswordClickListener implements View.OnClickListener {
    final PayWithBalanceShortActivity activity;
    final MessageDialog dialog;
    
    public PayWithBalanceShortPasswordClickListener(PayWithBalanceShortActivity activity,
            MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        
        // 前往修改密码页面
        PayWithBalanceShortActivity.getBalanceCheckBox(activity).setChecked(false);
        SharedPreferences prefs = PayWithBalanceShortActivity.getPrefs(activity);
        String url = prefs.getString("paypassword_url", "");
        // If the stored value is empty or absent, no page opens, but the dialog has still been
        // dismissed and the box unchecked.
        if (url != null && !"".equals(url)) {

            AppUtils.recordPageView(activity, "", 111);
            Intent t = new Intent(activity, AccountSettingsPasswordWebViewActivity.class);
            t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The page address is the stored base plus a fixed path, followed by the session id
            // from the same preferences, which is empty if none is stored.
            t.putExtra("url", url
                    + "/ClientPayPassword/ChangePayPassword.ashx?session="
                    + PayWithBalanceShortActivity.getPrefs(activity).getString("sessionid", ""));

            activity.startActivity(t);
        }
    }
}
