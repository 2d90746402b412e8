/*
 * Receives the result of the delayed URL check. what 200 hides the error text and loads imageUrl
 * into the second web view; any other value shows the error text and hides that web view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class WebLoadHandler extends Handler {
	
	final WXEntryActivity activity;
	
	public WebLoadHandler(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.errorWebText.setVisibility(View.GONE);
			activity.secondWebView.loadUrl(activity.imageUrl);
			break;

		default:
			activity.errorWebText.setVisibility(View.VISIBLE);
			activity.secondWebView.setVisibility(View.GONE);
			break;
		}
		
		// Both branches hide the bar returned by getMoreRefBar, so it is gone after any check
		// result arrives.
		WXEntryActivity.getMoreRefBar(activity).setVisibility(View.GONE);

		super.handleMessage(msg);
	}
	
}
