/*
 * Shows and hides the account web view's progress indicators as pages load, and watches each URL
 * for the bind service's outcome pages. A finished page whose URL starts with the activity's bind
 * base URL plus the success path closes the screen. So does a starting page under the base URL
 * plus the failure path. In both cases the content layout is hidden, the URL goes to the
 * activity's result handler, and then the activity finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;

import java.io.UnsupportedEncodingException;

public class AccountWebViewClient extends WebViewClient {

    final AccountSettingsPhoneWebViewActivity activity;

    public AccountWebViewClient(
            AccountSettingsPhoneWebViewActivity accountSettingsPhoneWebViewActivity) {
        activity = accountSettingsPhoneWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AccountSettingsPhoneWebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        activity.setProgressBarVisibility(false);
        // Success is checked only once the page has finished loading. The prefix match accepts any
        // further query parameters after isOk=1.
        if (url.startsWith(AccountSettingsPhoneWebViewActivity.getBindMobileUrl(activity)+"/55tuan/Success?isOk=1")) {
            AccountSettingsPhoneWebViewActivity.getLayout(activity).setVisibility(View.GONE);
            try {
                // An encoding error while reading the URL is ignored, and the activity still
                // finishes.
                AccountSettingsPhoneWebViewActivity.handleResult(activity, url);
            } catch (UnsupportedEncodingException e) {
            }
            activity.finish();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AccountSettingsPhoneWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        activity.setProgressBarVisibility(true);
        // Failure is acted on as soon as loading starts, before the page finishes.
        if (url.startsWith(AccountSettingsPhoneWebViewActivity.getBindMobileUrl(activity)+"/ClientPayPassword/FailurePage.aspx?isOk=0")) {
            AccountSettingsPhoneWebViewActivity.getLayout(activity).setVisibility(View.GONE);
            try {
                AccountSettingsPhoneWebViewActivity.handleResult(activity, url);
            } catch (UnsupportedEncodingException e) {
            }
            activity.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
