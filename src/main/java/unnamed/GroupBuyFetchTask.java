/*
 * Background fetch of one group-buy search page for the map activity. It reads the saved city,
 * queries ApiClient with the keyword, region and the activity's page limit, and stores the
 * returned items and "more" code in the activity. Whatever happens, it ends by posting one message
 * 2 to the activity's handler, carrying an "err" string when something went wrong.
 */
package unnamed;

import android.os.Message;

import com.elreza.response.GroupBuysResponse;
import com.elreza.selective.AMapActivity;

public class GroupBuyFetchTask implements Runnable {
	final AMapActivity	activity;
	final String		keyword;
	final String		region;

	public GroupBuyFetchTask(AMapActivity activity, String keyword, String region) {
		this.activity = activity;
		this.keyword = keyword;
		this.region = region;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			String city = AMapActivity.getPrefs(activity).getString("cityname", "");
			GroupBuysResponse resp = ApiClient.getInstance().searchGroupBuys(activity, "26", city, keyword, "",
					region, String.valueOf(AMapActivity.getPageLimit(activity)), false);
			if (resp != null) {
				// The old list is cleared before the new one is set, so any view still holding the
				// old list sees it empty.
				if (AMapActivity.getSelectedVendors(activity) != null) {
					AMapActivity.getSelectedVendors(activity).clear();
				}
				AMapActivity.setSelectedVendors(activity, resp.getItems());
				AMapActivity.setIsMore(activity, resp.getHmCode());
				// A ret of "-1" keeps the returned items but also passes the server text as the
				// error.
				if ("-1".equals(resp.getRet())) { // 返回信息
					msg.getData().putString("err", resp.getText());
				}
			} else {
				if (AMapActivity.getSelectedVendors(activity) != null) {
					AMapActivity.getSelectedVendors(activity).clear();
				}
				msg.getData().putString("err", "获取内容失败");
			}
		} catch (Exception e) {
			// Any exception, including one from the API call, is handled the same way as a null
			// response.
			if (AMapActivity.getSelectedVendors(activity) != null) {
				AMapActivity.getSelectedVendors(activity).clear();
			}
			msg.getData().putString("err", "获取内容失败");
		}
		msg.what = 2;
		AMapActivity.getHandler(activity).sendMessage(msg);
	}
}
