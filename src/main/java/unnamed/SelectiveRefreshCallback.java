/*
 * If the empty view is showing, shows the refresh layout and then calls requestLoad(false, true);
 * SelectiveHandler hides that layout again when message 2 arrives.
 */
package unnamed;

import android.view.View;

import com.elreza.selective.SelectiveActivity;

public class SelectiveRefreshCallback implements OnBackListener {
	final SelectiveActivity	activity;

	public SelectiveRefreshCallback(SelectiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		if (SelectiveActivity.getEmptyLayout(activity).getVisibility() == View.VISIBLE) {
			SelectiveActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
		}
		SelectiveActivity.requestLoad(activity, false, true);
	}

}
