/*
 * Watches page loads in the pay-password web view and ends the activity when the URL reaches a
 * result page. Each page start shows the progress bar and each finish hides it. A finished page
 * under the success path passes the URL to handleResult, broadcasts "setpassword" with back false
 * and finishes. A started page under the failure path hides the layout, calls handleResult,
 * broadcasts back true and finishes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

import java.io.UnsupportedEncodingException;

public class PasswordWebViewClient extends WebViewClient {
    
    final AccountSettingsPasswordWebViewActivity activity;

    public PasswordWebViewClient(final AccountSettingsPasswordWebViewActivity activity){
        super();
        this.activity = activity;
    }
    
    public void onPageFinished(WebView webview, String url)
    {
        AccountSettingsPasswordWebViewActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        activity.setProgressBarVisibility(false);
        // Matches by prefix on the activity's pay-password base URL, so any query text after
        // isOk=1 still counts as success.
        if(url.startsWith(AccountSettingsPasswordWebViewActivity.getPayPasswordUrl(activity) + "/55tuan/Success?isOk=1"))
        {
            try
            {
                // An UnsupportedEncodingException is ignored here, so the broadcast and finish
                // below still run.
                AccountSettingsPasswordWebViewActivity.handleResult(activity, url);
            }
            catch(UnsupportedEncodingException exp)
            {
            }
            AccountSettingsPasswordWebViewActivity.getLayout(activity).setVisibility(View.GONE);
            Intent intent = new Intent("setpassword");
            intent.putExtra("back", false);
            this.activity.sendBroadcast(intent);
            this.activity.finish();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bmp){
        AccountSettingsPasswordWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        activity.setProgressBarVisibility(true);
        // The failure check runs at page start, so the activity finishes before the failure page
        // is shown. If handleResult throws, no broadcast is sent, but the activity still finishes.
        if(url.startsWith(AccountSettingsPasswordWebViewActivity.getPayPasswordUrl(activity) + "/ClientPayPassword/FailurePage.aspx?isOk=0")){
            AccountSettingsPasswordWebViewActivity.getLayout(activity).setVisibility(View.GONE);
            try {
                AccountSettingsPasswordWebViewActivity.handleResult(activity, url);
                Intent intent = new Intent("setpassword");
                intent.putExtra("back", true);
                activity.sendBroadcast(intent);
            } catch (UnsupportedEncodingException e) {}
            activity.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns the superclass decision, so the WebView itself keeps loading every URL.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
