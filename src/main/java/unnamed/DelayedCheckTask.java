/*
 * Background task that waits one second and then checks the HTTP status of imageUrl. It sets what
 * to 200 only on a 200 status and posts the message to the main handler. If an exception occurs,
 * nothing is sent.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class DelayedCheckTask implements Runnable {

	final WXEntryActivity activity;
	final Message message;
	
	public DelayedCheckTask(WXEntryActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		try {
			Thread.sleep(1000);
			int code = WXEntryActivity
					.getUrlStatusCode(activity,
							activity.imageUrl);
			if (code == 200) {
				message.what = 200;
			}
			WXEntryActivity.getMainHandler(activity).sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
