/*
 * Handles a tap on the account screen's phone-binding control. With a network available and a
 * non-empty bindmobile_url in the settings prefs, it opens AccountSettingsPhoneWebViewActivity on
 * the ChangePhone page, with the session id from the user prefs. It also records a page view and
 * passes whether the button currently reads 修改. Without a network it shows a connection error
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.myaccount.AccountActivity;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;

public class AccountBindMobileClickListener implements View.OnClickListener {
    public AccountBindMobileClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(NetworkUtils.getNetworkInfo(AccountActivity.getContext(this.activity)) != null) {
            String baseUrl = AccountActivity.getSettingsPrefs(this.activity).getString("bindmobile_url", "");
            // With no configured base URL the tap does nothing at all, not even an error message.
            if(baseUrl == null || "".equals(baseUrl)) {
                return;
            }

            Intent intent = new Intent(AccountActivity.getContext(this.activity), AccountSettingsPhoneWebViewActivity.class);
            intent.setFlags(0x4000000);
            intent.putExtra("url", baseUrl + "/ClientPayPassword/ChangePhone.ashx?session=" + AccountActivity.getUserPrefs(this.activity).getString("sessionid", ""));
            // The state extra is true only when the label is exactly 修改; the recorded page view id
            // (105 versus 104) switches with it.
            if(AccountActivity.getModifyPhoneButton(this.activity).getText().equals("修改")) {
                AppUtils.recordPageView(AccountActivity.getContext(this.activity), "", 105);
                intent.putExtra("state", true);
            }
            else {
                intent.putExtra("state", false);
                AppUtils.recordPageView(AccountActivity.getContext(this.activity), "", 104);
            }

            intent.putExtra("from", "accountActivity");
            this.activity.startActivity(intent);
        }
        else {
            NetworkUtils.showConnectError(AccountActivity.getContext(this.activity));
        }
    }

    final AccountActivity activity;
}
