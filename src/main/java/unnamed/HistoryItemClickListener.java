/*
 * Runs a search for the tapped hot word, passing true as the third doSearch argument.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.selective.SearchActivity;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity	activity;

	public HistoryItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions outside the hot-word array are ignored instead of being used as an index.
		if (position >= 0 && position < SearchActivity.getHotWords(activity).length) {
			SearchActivity.doSearch(activity, SearchActivity.getHotWords(activity)[position], true);
		}
	}

}
