/*
 * Sends the deal as a webpage to a WeChat chat. The URL gets channel 9995, the title is the long
 * title and the description is the main title. The share is reported only when sendReq returns
 * true, and the dialog is dismissed either way.
 */
package unnamed;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class WeixinSessionShareListener implements View.OnClickListener {
	final ShareDialog dialog;
	final String  shareUrl;
	WeixinSessionShareListener(ShareDialog b, String shareUrl) {
		dialog = b;
		this.shareUrl=shareUrl;
	}
	@Override
	public void onClick(View v) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl+"9995"+"&type=1";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = dialog.detail.getLongTitle();
		msg.description = dialog.detail.getMainTitle();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Each request gets a fresh transaction id built from the current time.
		req.transaction = dialog.makeUniqueId("webpage");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		boolean flag = dialog.wxApi.sendReq(req);
		// Report exceptions are only printed, so dismiss still runs.
		if(flag){
			try {
		    	ApiClient.getInstance().reportShare(dialog.context, dialog.detail.getGroupBuyId(),"9995");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		dialog.dismiss();
	}
}
