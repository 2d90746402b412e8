/*
 * Sends the deal as a webpage to the WeChat timeline with channel 9994. Below the same API
 * threshold as ShareDialog.wxApiLevel it only shows an unsupported toast. The dialog is dismissed
 * in every case.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class WeixinTimelineShareListener implements View.OnClickListener {
	final ShareDialog dialog;
	final String  shareUrl;
	WeixinTimelineShareListener(ShareDialog b, String shareUrl) {
		dialog = b;
		this.shareUrl=shareUrl;
	}
	@Override
	public void onClick(View v) {

		if (dialog.wxApi.getWXAppSupportAPI()>= 0x21020001) {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = shareUrl+"9994"+"&type=1";
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = dialog.detail.getLongTitle();
				msg.description = dialog.detail.getMainTitle();

				// No thumbnail is attached to the timeline message.
				msg.thumbData = null;
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = dialog.makeUniqueId("webpage");
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				boolean flag = dialog.wxApi.sendReq(req);
						// The share is reported only when sendReq returns true, and report
						// exceptions are only printed.
						if(flag){
							try {
						    	ApiClient.getInstance().reportShare(dialog.context, dialog.detail.getGroupBuyId(),"9994");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
			} else {
				Toast.makeText(dialog.context, "您的微信不支持", Toast.LENGTH_LONG).show();
			}

		dialog.dismiss();
	}
}
