/*
 * Click handler shared by the search screen's voice and search buttons, allowing at most one
 * action per second.
 */
package unnamed;

import android.view.View;

import com.elreza.selective.SearchActivity;

/**
 * 搜索按钮点击事件
 */
public class SearchClickListener implements View.OnClickListener {
	final SearchActivity	activity;

	public SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With a stored time of 5000 ms, a click at 5800 is ignored, and one at 6100 runs and
		// stores 6100; Math.abs also lets a click through if the clock moved back by more than a
		// second.
		if (Math.abs(System.currentTimeMillis() - SearchActivity.getTimestamp(activity)) > 1000) {
			SearchActivity.setTimestamp(activity, System.currentTimeMillis());
			// Views are compared by identity, so a click from any other view only updates the
			// timestamp.
			if (v == SearchActivity.getSoundButton(activity)) {
				SearchActivity.launchVoiceInput(activity);
			} else if (v == SearchActivity.getSearchButton(activity)) {
				SearchActivity.doSearch(activity, SearchActivity.getSearchInput(activity).getText().toString().trim(),
						false);
			}
		}
	}
}
