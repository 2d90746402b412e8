/*
 * Passes any click to SearchActivity.returnResult for the activity it was built with; the clicked
 * view is not used.
 */
package unnamed;

import android.view.View;

import com.elreza.selective.SearchActivity;

public class ClearHistoryListener implements View.OnClickListener {
	final SearchActivity	activity;

	public ClearHistoryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchActivity.returnResult(activity);
	}
}
