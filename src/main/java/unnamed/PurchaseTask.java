/*
 * Background task that loads the group-buy detail and stores the response in groupBuysResponse. It
 * reports the outcome to the action handler: 400001 for result code "0", 400002 for any other code
 * and 400003 on an exception.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class PurchaseTask implements Runnable {

	final WXEntryActivity activity;
	final Message message;
	
	public PurchaseTask(WXEntryActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		try {
			// The boolean argument before the coordinates is true when getDetailId is null or
			// differs from the current group-buy id. With a stored id of "12" and a current id of
			// "15" it is true; with "15" and "15" it is false.
			activity.groupBuysResponse = ApiClient
					.getInstance()
					.loadGroupBuyDetail(activity,
							WXEntryActivity.getGroupBuyDetail(activity),
							WXEntryActivity
									.getGroupBuyDetail(activity)
									.getGroupBuyId(),
							WXEntryActivity.getPvType(activity) + "",
							WXEntryActivity.getCity(activity),
							false,
							(WXEntryActivity.getDetailId(activity) == null || !WXEntryActivity
									.getDetailId(activity).equals(
											WXEntryActivity
													.getGroupBuyDetail(activity)
													.getGroupBuyId())),
							WXEntryActivity.getLatitude(activity),
							WXEntryActivity.getLongitude(activity));

			if ("0".equals(activity.groupBuysResponse.getResultCode())) {
				message.what = 400001;
			} else {
				message.what = 400002;
			}

			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		} catch (Exception e) {
			message.what = 400003;
			e.printStackTrace();
			WXEntryActivity.getActionHandler(activity).sendMessage(message);
		}
	}

}
