/*
 * Tracks loading of the refund web page and reacts to the refund service's result pages. A
 * finished page under the base URL's successredirect path hides the content and passes the URL to
 * the activity. It then commits account_refresh_order, broadcasts the refund action and closes the
 * screen. A starting page under the Fail path only passes the URL on.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.myaccount.RefundWebViewActivity;

import java.io.UnsupportedEncodingException;

public class RefundWebViewClient extends WebViewClient {

    final RefundWebViewActivity activity;

    public RefundWebViewClient(RefundWebViewActivity refundWebViewActivity) {
        activity = refundWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        RefundWebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        activity.setProgressBarVisibility(false);
        // Success is checked only after the page has finished loading. Any query after the "?" is
        // accepted.
        if (url.startsWith(RefundWebViewActivity.getBaseUrl(activity)+"/successredirect?")) {
            RefundWebViewActivity.getContentLayout(activity).setVisibility(View.GONE);
            try {
                // An encoding error is ignored, and the flag, broadcast and finish still run.
                RefundWebViewActivity.applyUrl(activity, url);
            } catch (UnsupportedEncodingException e) {
            }
            // commit stores the refresh flag synchronously before the broadcast and finish.
            RefundWebViewActivity.getPrefs(activity).edit().putBoolean("account_refresh_order", true).commit();
            Intent intent = new Intent("refund");
            // Any receiver registered for the refund action is notified before this screen closes.
            activity.sendBroadcast(intent);
            activity.finish();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        RefundWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        activity.setProgressBarVisibility(true);
        // Failure neither hides the layout nor finishes, so the page stays visible.
        if (url.startsWith(RefundWebViewActivity.getBaseUrl(activity)+"/Fail?")) {
            try {
                RefundWebViewActivity.applyUrl(activity, url);
            } catch (UnsupportedEncodingException e) {
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
