/*
 * Background task that sends detail action 311 for the current group-buy detail and keeps the
 * response in baseResponse. It posts the message to the action handler with 500001 for result code
 * "0", 500002 for other codes and 500003 when the call or the check throws.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class ResultCheckTask implements Runnable {

	final WXEntryActivity activity;
	final Message message;
	
	public ResultCheckTask(WXEntryActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		try {
			activity.baseResponse = ApiClient
					.getInstance()
					.sendDetailAction(activity,
							WXEntryActivity.getGroupBuyDetail(activity),
							String.valueOf(311));

			if ("0".equals(activity.baseResponse.getResultCode())) {
				message.what = 500001;
			} else {
				message.what = 500002;
			}

			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		} catch (Exception e) {
			message.what = 500003;
			e.printStackTrace();
			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		}
	}

}
