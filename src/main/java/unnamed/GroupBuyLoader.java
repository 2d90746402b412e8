/*
 * Fetches one page of group buys using the home activity's current filters and posts a what=3
 * message with the keys that case 3 of HomeMessageHandler reads. The items, hmCode, pageToken and
 * sales count go straight into the activity's fields. Errors and the cover image URL travel in the
 * message bundle instead.
 */
package unnamed;

import android.os.Message;

import com.elreza.HomeActivity;
import com.elreza.response.BaseResponse;
import com.elreza.response.GroupBuysResponse;
import com.wwt.hotel.R;

public class GroupBuyLoader implements Runnable {

	final HomeActivity activity;
	final boolean isPullRefresh;
	public GroupBuyLoader(HomeActivity activity, boolean isPullRefresh){
		this.activity = activity;
		this.isPullRefresh = isPullRefresh;
	}
	@Override
	public void run() {
		Message msg = new Message();
		String page = activity.pageToken;
		HomeActivity.setSalesCount(activity, "0");
		// The saved page token is sent only while a filter is active; otherwise an empty page
		// value is sent.
		if (!activity.isFiltered)
			page = "";
		try {
			BaseResponse response = null;

			response = ApiClient.getInstance().queryGroupBuys(HomeActivity.getContext(activity), activity.districtId,
					activity.channelId, activity.sortId, activity.labelId, activity.pageIndex, activity.pageSize,
					page, "301");
			if ("-1".equals(response.getRet())) {
				msg.getData().putString("err", response.getText());
			} else {
				// An empty ret is reported with the same pull error string as a thrown exception.
				if ("".equals(response.getRet())) {

					msg.getData().putString(
							"err",
							HomeActivity.getContext(activity).getString(R.string.netErrorInfopull));
				} else {
					activity.fetchedItems = ((GroupBuysResponse) response)
							.getItems();
					activity.hmCode = ((GroupBuysResponse) response)
							.getHmCode();
					activity.pageToken = ((GroupBuysResponse) response).getPage();
					msg.getData().putString("url",((GroupBuysResponse)response).getCoverImage());
					HomeActivity.setSalesCount(activity, ((GroupBuysResponse) response)
							.getSalesCount());
				}

			}

		} catch (Exception e) {
			msg.getData().putString(
					"err", HomeActivity.getContext(activity).getString(R.string.netErrorInfopull));
		} finally {
			// Because this runs in finally, the handler gets one what=3 message whether the
			// request succeeded, failed or threw, so case 3 can clear the activity's busy flag.
			msg.getData().putBoolean("isPullRef", isPullRefresh);
			msg.what = 3;
			HomeActivity.getMessageHandler(activity).sendMessage(msg);
		}

	}
}
