/*
 * Click handler for SelectiveActivity's empty-state view and back button. It ignores clicks within
 * one second of the activity's lastRefreshTime.
 */
package unnamed;

import android.view.View;

import com.elreza.selective.SelectiveActivity;
import com.wwt.hotel.R;

public class SelectiveClickListener implements View.OnClickListener {

	final SelectiveActivity activity;

	public SelectiveClickListener(SelectiveActivity selectiveActivity) {
		this.activity = selectiveActivity;
	}
	
	public void onClick(View view) {
		// This timestamp is also set by SelectiveItemClickListener, so a click handled by either
		// blocks both for one second.
		if (Math.abs(System.currentTimeMillis() - SelectiveActivity.getLastRefreshTime(activity)) <= 1000L)
			return;
		SelectiveActivity.setLastRefreshTime(activity, System.currentTimeMillis());
			if (view == SelectiveActivity.getEmptyLayout(activity)){
			   // Tapping the empty view restarts loading only when its text equals the
			   // netErrorInfo string.
			   if(SelectiveActivity.getEmptyInfo(activity).getText().toString().equals(activity.getString(R.string.netErrorInfo)))
				SelectiveActivity.getResultList(activity).beginRefresh();
				}
			  else if(view== SelectiveActivity.getBackButton(activity)){
				activity.finish();
			}
	}
}
