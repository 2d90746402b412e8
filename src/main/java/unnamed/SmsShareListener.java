/*
 * Opens the SMS composer with a recommendation text and the share URL tagged with channel 9993,
 * reports the share, and dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsShareListener implements View.OnClickListener {
	final ShareDialog dialog;
	final String shareUrl;
	SmsShareListener(ShareDialog b, String s) {
		dialog = b;
		shareUrl = s;
	}
	@Override
	public void onClick(View v) {
		AppConstants.log("dbg", dialog.detail.getUrl());
		Intent intentObj = new Intent("android.intent.action.SENDTO",Uri.parse("smsto:"));
		StringBuilder sb = new StringBuilder();
        sb.append("推荐示例的团购：");
        sb.append(dialog.detail.getMainTitle());
        sb.append(" ");
        sb.append(shareUrl);
        // shareUrl ends in "?pid=", so the link becomes "...?pid=9993&type=1".
        sb.append("9993");
        sb.append("&type=1");

        	intentObj.putExtra("sms_body",sb.toString());
        	dialog.context.startActivity(intentObj);
        	// The report runs right after the composer opens, whether or not a message is sent.
        	// Its exceptions are only printed, so dismiss still runs.
        	try {
            	ApiClient.getInstance().reportShare(dialog.context, dialog.detail.getGroupBuyId(),"9993");
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	dialog.dismiss();
	}
}
