/*
 * WebViewClient for the second web view. While a page loads, the web view is hidden and the
 * more-refresh bar and window progress are shown; both are reversed when loading finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.wxapi.WXEntryActivity;

public class WebViewHandler extends WebViewClient {
	final WXEntryActivity activity;

	public WebViewHandler(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 加载完毕后废除loading
		WXEntryActivity.getMoreRefBar(activity).setVisibility(View.GONE);
		view.requestLayout();
		activity.setProgressBarVisibility(false);
		activity.secondWebView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// 开始加载
		activity.secondWebView.setVisibility(View.GONE);
		WXEntryActivity.getMoreRefBar(activity).setVisibility(View.VISIBLE);
		activity.setProgressBarVisibility(true);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true for every URL keeps the WebView from loading links itself. http URLs that
		// report 404 stop and show errorWebText, while https URLs skip the status check. tel:
		// links are swallowed, and all other URLs are loaded here after the web view is hidden.
		if (url.startsWith("http://") && WXEntryActivity.getUrlStatusCode(activity, url) == 404) {
			// 停止加载网页
			view.stopLoading();
			activity.errorWebText.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
		} else if (!url.startsWith("tel:")) {
			activity.secondWebView.setVisibility(View.GONE);
			view.loadUrl(url);
		}
		return true;
	}
}
