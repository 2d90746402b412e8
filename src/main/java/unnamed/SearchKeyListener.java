package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.selective.SearchActivity;

public class SearchKeyListener implements View.OnKeyListener {
	final SearchActivity	activity;

	public SearchKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		AppConstants.log("", "keyCode:" + keyCode);
		// The key action is not checked, so a search starts on both key down and key up. Returning
		// false keeps normal key handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {// 回车
			SearchActivity.doSearch(activity, SearchActivity.getSearchInput(activity).getText().toString().trim(), false);

		}
		return false;
	}
}
