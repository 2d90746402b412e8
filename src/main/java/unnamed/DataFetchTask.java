/*
 * Runs on a thread started by DataLoader.onLoad. It loads the group-buy detail through ApiClient,
 * stores the response in activity.groupBuysResponse, and posts the given Message to the activity's
 * action handler. The code is 300001 when the result code is "0", 300002 for any other code, and
 * 300003 on any exception. The field is assigned before sending because the handler reads it from
 * there.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

class DataFetchTask implements Runnable {
	final DataLoader owner;
	final Message message;

	DataFetchTask(DataLoader loadListener, Message message) {
		this.owner = loadListener;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			// The seventh argument is true when no detail id is set or it differs from the current
			// group-buy id; a matching id gives false.
			owner.activity.groupBuysResponse = ApiClient.getInstance().loadGroupBuyDetail(owner.activity,
					WXEntryActivity.getGroupBuyDetail(owner.activity),
					WXEntryActivity.getGroupBuyDetail(owner.activity).getGroupBuyId(),
					WXEntryActivity.getPvType(owner.activity) + "", WXEntryActivity.getCity(owner.activity), true,
					(WXEntryActivity.getDetailId(owner.activity) == null || !WXEntryActivity.getDetailId(owner.activity).equals(
							WXEntryActivity.getGroupBuyDetail(owner.activity).getGroupBuyId())),
					WXEntryActivity.getLatitude(owner.activity), WXEntryActivity.getLongitude(owner.activity));
			if ("0".equals(owner.activity.groupBuysResponse.getResultCode())) {
				message.what = 300001;
			} else {
				message.what = 300002;
			}
			WXEntryActivity.getActionHandler(owner.activity).sendMessage(message);
		} catch (Exception e) {
			message.what = 300003;
			e.printStackTrace();
			WXEntryActivity.getActionHandler(owner.activity).sendMessage(message);
		}
	}
}
