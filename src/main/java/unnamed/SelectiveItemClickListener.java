/*
 * Starts WXEntryActivity for a tapped row of SelectiveActivity's result list. It passes the city
 * name from preferences, the row's GroupBuyDetail as a Parcelable and the page index. Taps are
 * dropped within one second of the shared lastRefreshTime and whenever pulling is disabled on the
 * list.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.selective.SelectiveActivity;
import com.elreza.wxapi.WXEntryActivity;

public class SelectiveItemClickListener implements AdapterView.OnItemClickListener {

	final SelectiveActivity activity;

	public SelectiveItemClickListener(SelectiveActivity selectiveActivity) {
		this.activity = selectiveActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 忽略一秒内的重复点击
		if (Math.abs(System.currentTimeMillis() - SelectiveActivity.getLastRefreshTime(activity)) <= 1000L)
			return;
		SelectiveActivity.setLastRefreshTime(activity, System.currentTimeMillis());

		if (SelectiveActivity.getResultList(activity).pullEnabled) {
			int headerCount = SelectiveActivity.getResultList(activity)
					.getHeaderViewsCount();
			// Positions count header views, so the data index is position - headerCount, and the
			// last position is never opened. With 1 header and a count of 12, positions 1 to 10
			// open results 0 to 9, while positions 0 and 11 are ignored.
			if ((position >= headerCount)
					&& (position < SelectiveActivity.getResultList(activity)
							.getCount() - 1)) {
				AppConstants.log(
						"",
						"id:"
								+ ((GroupBuyDetail) SelectiveActivity.getResults(activity)
										       .get(position - headerCount)).getGroupBuyId());
				Intent intent = new Intent(
						activity,WXEntryActivity.class);
				intent.putExtra("city", SelectiveActivity.getPrefs(activity)
						.getString("cityname", ""));
				intent.putExtra("info",(Parcelable) SelectiveActivity.getResults(activity)
							            .get(position - headerCount));
				intent.putExtra("pv_type", SelectiveActivity.getPageIndex(activity));
				intent
						.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(intent);
			}
		}
	}
}
