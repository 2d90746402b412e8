/*
 * Starts a search with the trimmed input text when the keyboard's search action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elreza.selective.SearchActivity;

/**
 * 搜索输入框
 * 
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity	activity;

	public SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			SearchActivity.doSearch(activity, SearchActivity.getSearchInput(activity).getText().toString().trim(), false);
		}
		// Returning false, even after a search, leaves the event unconsumed so the default editor
		// handling still runs.
		return false;
	}
}
