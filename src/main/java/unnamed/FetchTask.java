/*
 * Background task that requests comments for the current group-buy id and stores the response on
 * the activity before it signals the action handler.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class FetchTask implements Runnable {

	final WXEntryActivity activity;
	final Message message;
	
	public FetchTask(WXEntryActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		try {
			activity.commentsResponse = ApiClient
					.getInstance()
					.requestComments(activity,
							"0",
							WXEntryActivity.getGroupBuyDetail(activity)
									.getGroupBuyId(), "0",
							String.valueOf(222));
			// Result code "0" maps to 600001 and any other code maps to 600002. An exception maps
			// to 600003, which includes a null response failing here. Each run sends one message.
			if ("0".equals(activity.commentsResponse.getResultCode())) {
				message.what = 600001;
			} else {
				message.what = 600002;
			}

			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 600003;
			e.printStackTrace();
			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		}
	}

}
