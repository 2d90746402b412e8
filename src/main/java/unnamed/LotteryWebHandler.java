/*
 * Switches the lottery screen between its loading view and its web view on messages 0 and 1, the
 * two codes UrlStatusCheckRunnable sends after checking the fallback URL.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.LotteryWebActivity;

public class LotteryWebHandler extends Handler {

    final LotteryWebActivity activity;

    public LotteryWebHandler(LotteryWebActivity activity) {
        this.activity= activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The URL is read before the views change; if the web view has none yet, the
                // fallback URL is loaded instead.
                String url = LotteryWebActivity.getWebView( activity).getUrl();

                LotteryWebActivity.getLoadingView( activity).setVisibility(View.GONE);
                LotteryWebActivity.getWebView( activity).setVisibility(View.VISIBLE);
                if (url != null)
                    LotteryWebActivity.getWebView( activity).loadUrl(url);
                else
                    LotteryWebActivity.getWebView( activity).loadUrl(LotteryWebActivity.getFallbackUrl(activity));
                break;
            case 1:
                // Any status other than 200 leads here, keeping the page hidden.
                LotteryWebActivity.getLoadingView( activity).setVisibility(View.VISIBLE);
                LotteryWebActivity.getWebView( activity).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
