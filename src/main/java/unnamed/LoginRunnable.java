/*
 * Worker started by LoginPageHandler. It logs in with the user id and token from its bundle,
 * stores the response on the activity and sends the outcome to the activity's handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.elreza.LoginRegActivity;
import com.elreza.response.WoWoUserResponse;

class LoginRunnable implements Runnable {
    final LoginPageHandler handler;
    final Bundle data;

    LoginRunnable(LoginPageHandler handler, Bundle data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public void run() {
        // Both keys must be present: a missing one gives null, and replaceAll then throws before
        // the try, ending the thread with no message.
        String userId = this.data.getString("userid");
        String token = this.data.getString("token");
        // Double quotes are stripped, so a stored "\"42\"" becomes "42".
        String strUserId = userId.replaceAll("\"", "");
        String strToken = token.replaceAll("\"", "");
        try {
            // Any failure of the call becomes a null response, which is handled below.
            LoginRegActivity.setUserResponse(handler.activity, ApiClient.getInstance().login(handler.activity,
                    strUserId, "", "66824", strToken));
        } catch (Exception e) {
            LoginRegActivity.setUserResponse(handler.activity, (WoWoUserResponse) null);
        }

        // A null response or an empty ret both send 100003 with an empty obj.
        if ((LoginRegActivity.getResponse(handler.activity) == null)
                || TextUtils.isEmpty(LoginRegActivity.getResponse(handler.activity).getRet())) {
            Message messageCode = new Message();
            messageCode.what = 100003;
            messageCode.obj = "";
            handler.activity.handler.sendMessage(messageCode);
            return;
        }

        if ("0".equals(LoginRegActivity.getResponse(handler.activity).getRet())) {
            this.handler.activity.handler.sendEmptyMessage(0);
            return;
        }

        // A ret of "-1" sends 100003 carrying the server text, or "" when there is none; any other
        // ret sends nothing.
        if ("-1".equals(LoginRegActivity.getResponse(handler.activity).getRet())) {
            Message messageCode = new Message();
            messageCode.what = 100003;

            if (!TextUtils.isEmpty(LoginRegActivity.getResponse(handler.activity).getText())) {
                messageCode.obj = LoginRegActivity.getResponse(handler.activity).getText();
            } else {
                messageCode.obj = "";
            }

            this.handler.activity.handler.sendMessage(messageCode);
            return;
        }
    }
}
