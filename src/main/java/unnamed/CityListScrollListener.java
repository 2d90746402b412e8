/*
 * Scroll listener for the city list. It keeps the overlay letter in step with the top visible row,
 * hides the soft keyboard on every scroll state change, and, while the full list is shown, keeps
 * the overlay visible during a scroll and reschedules the locate task when scrolling stops.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.elreza.cityswitch.CustomerListView;

/**
 * 城市列表滚动事件监听器
 * 
 */
public class CityListScrollListener implements OnScrollListener {

	final CustomerListView view;
	
	public CityListScrollListener(CustomerListView view) {
		this.view = view;
	}

	// 滚动时选中字母
	@Override
	public void onScroll(AbsListView arg0, int firstVisible, int arg2, int arg3) {
		// Rows 0 and 1 are the location and hot-city headers, and row n maps to sorted pinyin
		// entry n - 2. So row 5, with "chengdu" at index 3, shows "C".
		if (firstVisible == 0) {
			CustomerListView.getOverlayView(view).setText("#");
		} else if (firstVisible == 1) {
			CustomerListView.getOverlayView(view).setText("热门");
		} else
			CustomerListView.getOverlayView(view).setText(
					CustomerListView.getCityPinyinArray(view)[firstVisible - 2].substring(0, 1)
							.toUpperCase());
	}

	// 滚动是隐藏软键盘
	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		InputMethodManager imm = (InputMethodManager) this.view
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = this.view.getCurrentFocus();
		if (imm.isActive() && focused != null) {
			imm.hideSoftInputFromWindow(focused
					.getWindowToken(), 0);
		}
		// 当所有城市加载完成时，监听滚动事件
		if (CustomerListView.getCityAdapter(this.view).getCities().size() == CustomerListView.getCityNameArray(this.view).length) {
			// When scrolling stops, the locate task is set to run 1500 ms later and any earlier
			// pending run is removed; while scrolling, the overlay stays visible.
			if (state == OnScrollListener.SCROLL_STATE_IDLE) {
				CustomerListView.getUiHandler(this.view).removeCallbacks(CustomerListView.getLocateTask(this.view));
				CustomerListView.getUiHandler(this.view).postDelayed(CustomerListView.getLocateTask(this.view), 1500);
			} else {
				CustomerListView.getOverlayView(this.view).setVisibility(View.VISIBLE);

			}
		}
	}
}
