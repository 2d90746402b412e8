/*
 * Drives the progress indicators of an AlipayWebActivity and intercepts three special URL prefixes
 * that the page may navigate to. Page start and page finish toggle both the activity's own
 * progress bar view and its window progress. shouldOverrideUrlLoading either consumes one of the
 * prefixes or defers to the default client.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.LoginRegActivity;
import com.elreza.createorder.AlipayWebActivity;
import com.elreza.my55.WoWoCouponsActivity;

public class AlipayWebViewClient extends WebViewClient {

	final AlipayWebActivity activity;

	public AlipayWebViewClient(AlipayWebActivity alipaywebactivity) {
		super();
		activity = alipaywebactivity;
	}

	public void onPageFinished(WebView view, String url) {
		AlipayWebActivity.getProgressBar(activity).setVisibility(View.GONE);
		activity.setProgressBarVisibility(false);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		AlipayWebActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		activity.setProgressBarVisibility(true);
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		boolean ret = true;
		// Both payment-finished prefixes pass the URL to saveSessionIdFor first, so the session is
		// saved before the broadcast goes out and the activity finishes.
		if (url.startsWith("http://com.55.pay/continuebuy")) {
			AlipayWebActivity.saveSessionIdFor(activity, url);

			Intent intent = new Intent("com.wwt.hotel.alipayclose");
			activity.sendBroadcast(intent);

			activity.finish();
		} else if (url.startsWith("http://com.55.pay/wowoconpon")) {
			AlipayWebActivity.saveSessionIdFor(activity, url);

			Intent intent = new Intent("com.wwt.hotel.10002");
			intent.putExtra("state", "close");
			activity.sendBroadcast(intent);

			Intent intent2 = new Intent(activity, WoWoCouponsActivity.class);
			intent2.putExtra("ok", 0);
			activity.startActivity(intent2);

			activity.finish();
		} else if (url.startsWith("http://com.55.pay/login")) {
			// The login prefix opens the login screen but leaves this activity running, so the web
			// page is still there when the user comes back.
			Intent intent = new Intent(activity, LoginRegActivity.class);
			intent.putExtra("enter", "webview");
			activity.startActivity(intent);
		} else {
			// Any other URL falls through to the default handling; ret stays true only for the
			// three prefixes, which stops the WebView from loading those itself.
			ret = super.shouldOverrideUrlLoading(webview, url);
		}
		return ret;
	}
}
