/*
 * Runs a search for the tapped history word, passing false as the third doSearch argument.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.selective.SearchActivity;

public class SuggestItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity	activity;

	public SuggestItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions outside the history-word array are ignored instead of being used as an index.
		if (position >= 0 && position < SearchActivity.getHistoryWords(activity).length) {
			SearchActivity.doSearch(activity, SearchActivity.getHistoryWords(activity)[position], false);
		}
	}

}
