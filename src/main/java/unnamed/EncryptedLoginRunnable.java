/*
 * Background login step that XML-escapes the stored username, password and secret plus the given
 * token. It then calls ApiClient.loginEncrypted, stores the response on the activity and reports
 * the outcome to the activity's handler.
 */
package unnamed;

import android.os.Message;

import com.elreza.LoginRegActivity;
import com.elreza.utils.Utils;

public class EncryptedLoginRunnable implements Runnable {
    final LoginRegActivity activity;
    final String token;

    public EncryptedLoginRunnable(LoginRegActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {

        try {

            // The escaped values replace the ones the activity holds, so later readers of those
            // getters see the escaped form.
            LoginRegActivity.setUsername(this.activity, Utils.getInstance().escapeXml(LoginRegActivity.getUsername(this.activity)));
            LoginRegActivity.setPassword(this.activity, Utils.getInstance().escapeXml(LoginRegActivity.getPassword(this.activity)));
            LoginRegActivity.setSecret(this.activity, Utils.getInstance().escapeXml(LoginRegActivity.getSecret(this.activity)));
            String xml = Utils.getInstance().escapeXml(this.token);
            LoginRegActivity.setUserResponse(this.activity, ApiClient.getInstance()
                    .loginEncrypted(this.activity,
                            LoginRegActivity.getUsername(this.activity), LoginRegActivity.getPassword(this.activity),
                            LoginRegActivity.getSecret(this.activity), xml));

            // A null response sends no message at all.
            if (LoginRegActivity.getResponse(activity) != null) {
                if ("0".equals(LoginRegActivity.getResponse(activity).getRet())) {

                    this.activity.handler.sendEmptyMessage(0);

                } else {
                    // Any ret other than "0" sends what -2 with the server text as obj.
                    Message message = new Message();
                    message.what = -2;
                    message.obj = LoginRegActivity.getResponse(activity).getText();
                    this.activity.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // Exceptions also send -2, but with a null obj, so the receiver gets no message text
            // in this case.
            this.activity.handler.sendEmptyMessage(-2);
        }
    }
}
