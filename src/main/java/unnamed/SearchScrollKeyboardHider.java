package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.elreza.selective.SearchActivity;

/**
 * Hides the soft keyboard whenever the list's scroll state changes.
 */
public class SearchScrollKeyboardHider implements AbsListView.OnScrollListener {
	final SearchActivity	activity;

	public SearchScrollKeyboardHider(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && activity.getCurrentFocus() != null) {
			// The window token comes from the currently focused view, so the keyboard is hidden
			// only when a view holds focus.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
