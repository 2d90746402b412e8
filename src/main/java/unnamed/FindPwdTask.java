/*
 * Background request for the find-password flow that reports through the activity's handler:
 * message 0 before the call, 1 when the response ret is "0", and -1 for any other ret or any
 * exception. The username and code are XML-escaped before they are sent.
 */
package unnamed;

import com.elreza.FindPWDActivity;
import com.elreza.utils.Utils;

class FindPwdTask implements Runnable {

	final FindPwdSubmitListener listener;
	FindPwdTask(FindPwdSubmitListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			listener.activity.handler.sendEmptyMessage(0);
			FindPWDActivity.setResponse(listener.activity, ApiClient.getInstance()
					.findPassword(
							listener.activity,
							Utils.getInstance().escapeXml(
									FindPWDActivity.getUsername(listener.activity)),
							Utils.getInstance().escapeXml(
									FindPWDActivity.getVerifyCode(listener.activity))));
			if ("0".equals(FindPWDActivity.getResponse(listener.activity).getRet()))
				listener.activity.handler.sendEmptyMessage(1);
			else {
				listener.activity.handler.sendEmptyMessage(-1);
			}

		} catch (Exception e) {
			listener.activity.handler.sendEmptyMessage(-1);
		}

	}

}
