package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sina Weibo app settings (app key and redirect address) and the web authorization page that
 * RemoteServiceClient falls back to when the Weibo app can't log the user in.
 */
public class ServiceConstants {

	public static String ACTION;

	public static ExpiringToken accessToken;

	public static boolean largeImageMode = false;

	private static ServiceConstants instance;

	String redirectUrl;

	public static ServiceConstants getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new ServiceConstants();
		}
		ACTION = appKey;
		instance.redirectUrl = redirectUrl;
		return instance;
	}

	/**
	 * Shows the authorization page. The redirect carries the token (onRestore); a page that fails
	 * to load is reported through onItemPicked, and closing the dialog counts as a cancel.
	 */
	public void execute(Activity caller, final ResultCallback listener) {
		final Dialog dialog = new Dialog(caller);
		WebView webView = new WebView(caller);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(redirectUrl)) {
					return false;
				}
				dialog.setOnCancelListener(null);
				dialog.dismiss();
				Uri uri = Uri.parse(url.replace('#', '?'));
				Bundle values = new Bundle();
				for (String name : uri.getQueryParameterNames()) {
					values.putString(name, uri.getQueryParameter(name));
				}
				String error = values.getString("error");
				if (error == null) {
					listener.onRestore(values);
				} else if ("access_denied".equals(error)) {
					listener.onComplete();
				} else {
					listener.onItemPicked(new ErrorCodeException(error, -1));
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				dialog.setOnCancelListener(null);
				dialog.dismiss();
				listener.onItemPicked(new ApiException(description, errorCode, failingUrl));
			}
		});
		dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(android.content.DialogInterface d) {
				listener.onComplete();
			}
		});
		dialog.setContentView(webView);
		dialog.show();
		webView.loadUrl("https://api.weibo.com/oauth2/authorize?client_id=" + Uri.encode(ACTION)
				+ "&redirect_uri=" + Uri.encode(redirectUrl) + "&response_type=token");
	}
}
