/*
 * Chrome client for an account settings web view. It stores the activity that created it and
 * passes each JavaScript alert, confirm and prompt straight to the WebChromeClient base class.
 */
package unnamed;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;

public class AccountWebChromeClient extends WebChromeClient {

    final AccountSettingsPhoneWebViewActivity activity;

    public AccountWebChromeClient(
            AccountSettingsPhoneWebViewActivity accountSettingsPhoneWebViewActivity) {
        activity = accountSettingsPhoneWebViewActivity;
    }

    /**
     * Returning the superclass result leaves the dialog to WebView's default handling. Confirm and
     * prompt below work the same way.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        return super.onJsAlert(view, url, message, result);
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
}
