/*
 * WebViewClient for the message detail page. It hides the progress bar when a page finishes and
 * takes over every link. Ordinary links load through loadDetailFor, and extend links are acted on
 * by their handletype value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.MessageActivity;
import com.elreza.entity.Channel;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.wxapi.WXEntryActivity;

public class MessageWebViewClient extends WebViewClient {
    final MessageActivity activity;

    public MessageWebViewClient(MessageActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        MessageActivity.getProgressBar( activity).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {

        if (url != null) {
            if (url.contains("http://m.groupbuy.example/extendurl.aspx")) {
                Channel cn = new Channel();
                // The redirect value is everything after the last "redirect="; if that text is
                // absent, lastIndexOf gives -1 and the cut starts at index 8.
                final String redirect = url.substring(
                        url.lastIndexOf("redirect=")
                                + "redirect=".length(),
                        url.length());
                // Types 1, 2, 3 and 7 are matched but do nothing; matching is by substring, so
                // "handletype=12" also counts as type 1.
                if (url.contains("handletype=1")
                        || url.contains("handletype=2")
                        || url.contains("handletype=3")) {

                } else if (url.contains("handletype=4")) {
                    // Type 4 opens WXEntryActivity with the redirect value as both ids of a
                    // GroupBuyDetail; setFlags replaces any other flags with SINGLE_TOP.
                    Intent i = new Intent(activity,
                            WXEntryActivity.class);
                    GroupBuyDetail gbd = new GroupBuyDetail();
                    gbd.setGroupBuyId(redirect);
                    gbd.setForeignKey(redirect);
                    i.putExtra("info", gbd);
                    i.putExtra("pv_type",
                            313);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    activity.startActivity(i);

                } else if (url.contains("handletype=7")) {
                }
            } else
                MessageActivity.loadDetailFor(activity, url);
        }
        return true;

    }
}
