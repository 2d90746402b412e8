/*
 * Links the login WebView to the activity. Each page start, and each URL the view is about to
 * load, is passed to handleOAuthUrl, whose return value decides whether the WebView skips loading
 * that URL itself. The loading indicator is shown at page start and hidden when the page finishes,
 * when the web view is also made visible.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.LoginRegActivity;

//webView的客户端
public class LoginWebViewClient extends WebViewClient {

    final LoginRegActivity activity;

    public LoginWebViewClient(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
	LoginRegActivity.getLoadingView(activity).setVisibility(View.GONE);
	LoginRegActivity.getWebView(activity).setVisibility(View.VISIBLE);
	// A finished URL containing "access_denied" closes the web view, and handleOAuthUrl still runs
	// on that URL afterwards.
	if (url.contains("access_denied")) {
	    LoginRegActivity.closeWebView(activity);
	}
	LoginRegActivity.handleOAuthUrl(activity, url);
	super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	return LoginRegActivity.handleOAuthUrl(activity, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	LoginRegActivity.handleOAuthUrl(activity, url);
	LoginRegActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
	super.onPageStarted(view, url, favicon);
    }
}
