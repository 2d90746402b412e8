/*
 * Posts the given URL to the login activity's handler as message 100001, with the URL under the
 * "url" key of the message's data bundle, and logs it.
 */
package unnamed;

import android.os.Message;

import com.elreza.LoginRegActivity;

public class UrlMessageRunnable implements Runnable {
    final LoginRegActivity activity;
    final String url;

    public UrlMessageRunnable(LoginRegActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 100001;
        message.getData().putString("url", this.url);

        AppConstants.log("devtag", "url " + url);

        this.activity.handler.sendMessage(message);
    }
}
