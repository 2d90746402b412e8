/*
 * Keeps the goods web page's progress bar and the window progress indicator in step with loading.
 * Both show when a page starts and hide when it finishes. Link handling is left to the
 * WebViewClient default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.mywowo.NoGbidActivity;

public class NoGbidWebViewClient extends WebViewClient {
    
    final NoGbidActivity activity;

    public NoGbidWebViewClient(NoGbidActivity nogbidactivity) {
        activity = nogbidactivity;
    }

    public void onPageFinished(WebView view, String url) {
        NoGbidActivity.getProgressBar(activity).setVisibility(View.GONE);
        activity.setProgressBarVisibility(false);
    }
    
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        NoGbidActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        activity.setProgressBarVisibility(true);
    }
    
    /**
     * Returning the default result lets the WebView load each link itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
    
}
