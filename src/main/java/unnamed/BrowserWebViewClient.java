/*
 * Handles page events for the in-app browser's WebView. It hides the progress bar when a page
 * finishes and intercepts every link. A link to the extend page is checked for a handletype
 * parameter, and type 4 opens WXEntryActivity for the group buy named by the redirect value. Any
 * other link is loaded through the activity's loadUrl.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.InerBrowserActivity;
import com.elreza.entity.Channel;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.wxapi.WXEntryActivity;

public class BrowserWebViewClient extends WebViewClient {

	final InerBrowserActivity activity;
	public BrowserWebViewClient(InerBrowserActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		InerBrowserActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
		if (urlStr != null) {
			if (urlStr.contains("http://m.groupbuy.example/extendurl.aspx")) {
				new Channel();
				// the part after the last "redirect=" is the group buy id
				String redirect = urlStr.substring("redirect=".length()
						+ urlStr.lastIndexOf("redirect="), urlStr.length());
				
				// Types 1, 2 and 3 are checked first, so a URL that carries any of them does
				// nothing, even if it also carries handletype=4.
				if (!urlStr.contains("handletype=1") && !urlStr.contains("handletype=2")
						&& !urlStr.contains("handletype=3")) {
					if (urlStr.contains("handletype=4")) {
						Intent intent = new Intent(activity,
								WXEntryActivity.class);
						GroupBuyDetail detail = new GroupBuyDetail();
						detail.setGroupBuyId(redirect);
						detail.setForeignKey(redirect);
						intent.putExtra("city",
								activity.prefs.getString("cityname", ""));
						intent.putExtra("info", detail);
						intent.putExtra("pv_type", 313);
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						activity.startActivity(intent);
					} else if (urlStr.contains("handletype=7")) {
						
					}
				}
			} else {
				InerBrowserActivity.loadUrl(activity, urlStr);
			}
		}
		// True is returned for every URL, null included, so the WebView never navigates on its
		// own; loading happens only through the branches above.
		return true;
	}
}
