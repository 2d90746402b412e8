/*
 * Filters the city list as the search text changes by matching the typed text against name or
 * pinyin prefixes and swapping in a new CityListAdapter over the matches. Matches are gathered in
 * CustomerListView.pendingItems, which CityItemClickListener reads by position, so the list is
 * rebuilt from scratch on each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.cityswitch.CustomerListView;

import java.util.ArrayList;

/**
 * 城市搜索框输入事件监听器
 */
public class CitySearchTextWatcher implements TextWatcher {

	final CustomerListView view;
	public CitySearchTextWatcher(CustomerListView view) {
		this.view = view;
	}

	// 输入前搜索内容
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	// 输入过程中内容
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	// 输入之后的内容
	@Override
	public void afterTextChanged(Editable s) {
		// The text is read from the search field itself rather than from the Editable argument.
		String key = CustomerListView.getSearchEdit(view).getText().toString();
		view.pendingItems = new ArrayList<String>();
		// Blank input restores the full name list and shows the hot-city and location rows again.
		if (key.trim() == null || key.trim().equals("")) {
			CustomerListView.setCityAdapter(view, new CityListAdapter(view, view,
					CustomerListView.getCityNameList(view)));
			CustomerListView.getCityAdapter(view).notifyDataSetChanged();
			CustomerListView.getHotCityLayout(view).setVisibility(View.VISIBLE);
			CustomerListView.getLocationLayout(view).setVisibility(View.VISIBLE);
			CustomerListView.getCityListView(view).setAdapter(CustomerListView.getCityAdapter(view));
		} else {
			char firstChar = key.charAt(0);
			// 中文筛选
			if (firstChar >= 0x0391 && firstChar <= 0xFFE5) {
				for (int i = 0; i < CustomerListView.getCityCount(view); i++) {
					if (CustomerListView.getCityNameArray(view)[i].startsWith(key)) {
						char tempFirstChar = CustomerListView.getCityPinyinArray(view)[i]
								.charAt(0);
						view.pendingItems.add(CustomerListView.getCityNameArray(view)[i]);
					}
				}

				// With no matches the adapter is not replaced, so the previous list stays on
				// screen while pendingItems is empty.
				if (view.pendingItems.size() > 0) {
					CustomerListView.setCityAdapter(view, new CityListAdapter(view, view,
							view.pendingItems));
					CustomerListView.getCityAdapter(view).notifyDataSetChanged();
					CustomerListView.getHotCityLayout(view).setVisibility(View.GONE);
					CustomerListView.getLocationLayout(view).setVisibility(View.GONE);
					CustomerListView.getCityListView(view).setAdapter(CustomerListView.getCityAdapter(view));
				}

			} else if (firstChar >= 0 && firstChar <= 255) { // 英文简拼筛选
				
				for (int i = 0; i < CustomerListView.getCityCount(view); i++) {
					// startsWith is case-sensitive, so the typed case must match the stored
					// pinyin.
					if (CustomerListView.getCityPinyinArray(view)[i].startsWith(key)) {
						view.pendingItems
								.add(CustomerListView.getCityNameArray(view)[i]);
					}
				}
				if (view.pendingItems.size() > 0) {
					CustomerListView.setCityAdapter(view, new CityListAdapter(view, view,
							view.pendingItems));
					CustomerListView.getCityAdapter(view).notifyDataSetChanged();
					CustomerListView.getCityListView(view).setAdapter(CustomerListView.getCityAdapter(view));
					CustomerListView.getHotCityLayout(view).setVisibility(View.GONE);
					CustomerListView.getLocationLayout(view).setVisibility(View.GONE);
				}
			}
		}
	}

}
