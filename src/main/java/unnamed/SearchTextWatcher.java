/*
 * Shows the voice button only while the search field is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.selective.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
	final SearchActivity	activity;

	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field itself rather than s. Any text of length 1 or more, even only spaces,
		// hides the button, and clearing the field shows it again.
		if (SearchActivity.getSearchInput(activity).getText().toString().length() > 0) {
			SearchActivity.getSoundButton(activity).setVisibility(View.GONE);
		} else {
			SearchActivity.getSoundButton(activity).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
