/*
 * Chrome client for the refund web view. It overrides alert, confirm, prompt, before-unload and
 * the custom view show and hide callbacks. Each override passes its arguments straight to the
 * WebChromeClient base class, so behaviour matches the base class.
 */
package unnamed;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elreza.myaccount.RefundWebViewActivity;

public class RefundWebChromeClient extends WebChromeClient {

    final RefundWebViewActivity activity;

    public RefundWebChromeClient(RefundWebViewActivity refundWebViewActivity) {
        activity = refundWebViewActivity;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
            JsResult result) {
        // Leaving the page is also left to the base class, so no confirmation of its own is shown.
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
            JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
            String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
