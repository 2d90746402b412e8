/*
 * WebViewClient for the lottery screen. It shows the screen's progress view and the window
 * progress bar while a page loads and hides both when the page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.LotteryWebActivity;

public class LotteryWebViewClient extends WebViewClient {
    final LotteryWebActivity activity;

    public LotteryWebViewClient(LotteryWebActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LotteryWebActivity.getProgressView( activity).setVisibility(View.GONE);
        view.requestLayout();
        this.activity.setProgressBarVisibility(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        LotteryWebActivity.getProgressView( activity).setVisibility(View.VISIBLE);
        this.activity.setProgressBarVisibility(true);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the WebView never follows links itself, and nothing here loads them
        // either, so link taps do not navigate away from the page.
        return true;
    }

}
