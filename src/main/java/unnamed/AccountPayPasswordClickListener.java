/*
 * Handles a tap on the pay-password control, mirroring the phone-binding listener but reading its
 * URL from the cache prefs and the session from the login prefs. With a network and a non-empty
 * paypassword_url, it opens AccountSettingsPasswordWebViewActivity on the ChangePayPassword page.
 * Without a network it shows a connection error.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.myaccount.AccountActivity;
import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

public class AccountPayPasswordClickListener implements View.OnClickListener {
    public AccountPayPasswordClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(NetworkUtils.getNetworkInfo(AccountActivity.getContext(this.activity)) != null) {
            String baseUrl = AccountActivity.getCachePrefs(this.activity).getString("paypassword_url", "");
            // A missing or empty URL turns the tap into a silent no-op.
            if(baseUrl == null || "".equals(baseUrl)) {
                return;
            }

            Intent intent = new Intent(AccountActivity.getContext(this.activity), AccountSettingsPasswordWebViewActivity.class);
            intent.setFlags(0x4000000);
            // A label of exactly 修改 sends state true and records page view 107; any other label
            // sends false and records 106.
            if(AccountActivity.getPayPasswordAction(this.activity).getText().equals("修改")) {
                intent.putExtra("state", true);
                AppUtils.recordPageView(AccountActivity.getContext(this.activity), "", 107);
            }
            else {
                intent.putExtra("state", false);
                AppUtils.recordPageView(AccountActivity.getContext(this.activity), "", 106);
            }

            intent.putExtra("url", baseUrl + "/ClientPayPassword/ChangePayPassword.ashx?session=" + AccountActivity.getLoginPrefs(this.activity).getString("sessionid", ""));
            this.activity.startActivity(intent);
        }
        else {
            NetworkUtils.showConnectError(AccountActivity.getContext(this.activity));
        }
    }

    final AccountActivity activity;
}
