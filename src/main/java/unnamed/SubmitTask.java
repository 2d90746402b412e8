/*
 * Background task that requests the second-level data for the current group-buy with an empty
 * extra argument. It stores the result in twoLevelResponse and posts the given message to the
 * action handler.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class SubmitTask implements Runnable {

	final WXEntryActivity activity;
	final Message message;
	/**
	 * Selects the failure codes: 200002 and 200003 when false, and 200004 and 200005 when true, so
	 * the handler can tell the two cases apart.
	 */
	final boolean lastAttempt;
	
	public SubmitTask(WXEntryActivity activity, Message message, boolean lastAttempt) {
		this.activity = activity;
		this.message = message;
		this.lastAttempt = lastAttempt;
	}

	public void run() {
		try {
			activity.twoLevelResponse = ApiClient
					.getInstance()
					.requestTwoLevel(activity,
							WXEntryActivity.getGroupBuyDetail(activity)
									.getGroupBuyId(), "");
			// Success is 200001 whatever the value of lastAttempt. A non-"0" code and an exception
			// each get their own failure code.
			if ("0".equals(activity.twoLevelResponse.getResultCode())) {
				message.what = 200001;
			} else {
				if (!lastAttempt) {
					message.what = 200002;
				} else {
					message.what = 200004;
				}
			}

			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		} catch (Exception e) {
			if (!lastAttempt) {
				message.what = 200003;
			} else {
				message.what = 200005;
			}
			e.printStackTrace();
			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		}
	}

}
