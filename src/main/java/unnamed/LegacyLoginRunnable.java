/*
 * Background login step without a secret. It XML-escapes the stored password and username plus the
 * given credential, calls ApiClient.loginLegacy, stores the response and routes the result by the
 * response's ret and rcode fields.
 */
package unnamed;

import android.os.Message;

import com.elreza.LoginRegActivity;
import com.elreza.utils.Utils;

public class LegacyLoginRunnable implements Runnable {
    final LoginRegActivity activity;
    final String credential;

    public LegacyLoginRunnable(LoginRegActivity activity, String credential) {
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public void run() {
        try {
            // The escaped values are written back into the activity before the call, so both the
            // request and later readers use them.
            LoginRegActivity.setPassword(this.activity, Utils.getInstance().escapeXml(LoginRegActivity.getPassword(this.activity)));
            LoginRegActivity.setUsername(this.activity, Utils.getInstance().escapeXml(LoginRegActivity.getUsername(this.activity)));
            String xml = Utils.getInstance().escapeXml(this.credential);

            LoginRegActivity.setUserResponse(this.activity, ApiClient.getInstance().loginLegacy(this.activity,
                LoginRegActivity.getUsername(this.activity), LoginRegActivity.getPassword(this.activity), xml));

            // No message is sent when the response is null.
            if (LoginRegActivity.getResponse(activity) != null) {
                if ("0".equals(LoginRegActivity.getResponse(activity).getRet())) {

                    this.activity.handler.sendEmptyMessage(0);

                } else if ("-1".equals(LoginRegActivity.getResponse(activity).getRcode())) {
                    // rcode "-1" is checked only when ret is not "0"; the redirect loads a page,
                    // so it is posted to the UI thread.
                    this.activity.runOnUiThread(new RedirectRunnable(this));
                } else {
                    Message message = new Message();
                    message.what = -2;
                    message.obj = LoginRegActivity.getResponse(activity).getText();
                    this.activity.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(-2);

            LoginRegActivity.getLoadingDialog(this.activity).dismiss();
        }
    }
}
