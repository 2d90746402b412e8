/*
 * Worker-thread loader that posts 0 to MessageActivity's handler, waits one second, and then loads
 * a URL built from the saved session id and extraParam into the activity's web view.
 */
package unnamed;

import android.os.SystemClock;

import com.elreza.MessageActivity;

public class WebPageLoader implements Runnable {
    final MessageActivity activity;
    final String extraParam;
    
    public WebPageLoader(MessageActivity activity, String extraParam) {
        this.activity = activity;
        this.extraParam = extraParam;
    }
    
    public void run() {
        activity.handler.sendEmptyMessage(0);
        SystemClock.sleep(1000);
        // The session id falls back to an empty string when wowoPrefs has none saved.
        String sessionId = activity.getSharedPreferences("wowoPrefs", 0).getString("sessionid", "");
        String url = AppUtils.appendWwsid(sessionId, extraParam);
        if (url != "") {
            MessageActivity.getWebView(activity).loadUrl(url);
        }
    }
}
