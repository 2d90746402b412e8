/*
 * Chrome client for the password web view that keeps a reference to its activity. Its JavaScript
 * alert, confirm and prompt handlers each return what the WebChromeClient superclass returns, so
 * these dialogs get the platform's default handling.
 */
package unnamed;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

public class PasswordChromeClient extends WebChromeClient {
    
    final AccountSettingsPasswordWebViewActivity activity;

    public PasswordChromeClient(AccountSettingsPasswordWebViewActivity activity){
        super();
        this.activity = activity;
    }

    /**
     * Returns the superclass result; a false return leaves the dialog to the WebView's default
     * behavior.
     */
    public boolean onJsAlert(WebView webview, String url, String message, JsResult jsResult){
        return super.onJsAlert(webview, url, message, jsResult);
    }

    public boolean onJsConfirm(WebView webview, String url, String message, JsResult jsResult){
        return super.onJsConfirm(webview, url, message, jsResult);
    }

    public boolean onJsPrompt(WebView webview, String url, String message, String defaultValue, JsPromptResult jsresult){
        return super.onJsPrompt(webview, url, message, defaultValue, jsresult);
    }
}
