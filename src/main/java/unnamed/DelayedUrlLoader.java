/*
 * Runnable that blocks its thread for one second, then loads the URL in the browser's WebView with
 * the stored session id added by AppUtils.appendWwsid.
 */
package unnamed;

import android.os.SystemClock;

import com.elreza.InerBrowserActivity;

public class DelayedUrlLoader implements Runnable {
	
	final InerBrowserActivity activity;
	final String url;
	public DelayedUrlLoader(InerBrowserActivity activity, String url){
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		SystemClock.sleep(1 * 1000);
		// A missing sessionid preference gives an empty string, which is still passed on.
		String sessionid = activity.getSharedPreferences("wowoPrefs", 0).getString("sessionid", "");
		String urlWithSid = AppUtils.appendWwsid(sessionid, url);
		if(urlWithSid!="")
		InerBrowserActivity.getWebView(activity).loadUrl(urlWithSid);
	}
	

}
