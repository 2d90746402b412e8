/*
 * Calls hideHistory on the search activity on any click; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.elreza.selective.SearchActivity;

public class SearchClearListener implements View.OnClickListener {
	final SearchActivity	activity;

	public SearchClearListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideHistory();
	}

}
