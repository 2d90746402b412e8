/*
 * Click handler for the OK button of the WeChat notice; it only dismisses that dialog.
 */
package unnamed;

import android.view.View;

class WeChatNoticeDismissListener implements View.OnClickListener {

final WeChatPayHelper owner;
final MessageDialog dialog;

WeChatNoticeDismissListener(WeChatPayHelper wechatpayhelper,
		MessageDialog messagedialog) {
	this.owner = wechatpayhelper;
	this.dialog = messagedialog;
}

@Override
public void onClick(View v) {
	dialog.dismiss();
}
}
