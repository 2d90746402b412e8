/*
 * Scrolls the city list to the section of a letter picked in the index, shows the overlay, and
 * schedules CustomerListView's locate task 1500 ms later.
 */
package unnamed;

import android.view.View;

import com.elreza.cityswitch.CustomerListView;

public class CityLetterListener implements LetterChangedListener {

	final CustomerListView view;

	private CityLetterListener(CustomerListView view) {
		this.view = view;
	}

	public CityLetterListener(CustomerListView view, CityClearButtonListener marker) {
		this(view);
	}

	@Override
	public void onLetterChanged(String str) {
		// This acts only while the adapter holds the full city list; a filtered search result has
		// a different size and is left alone.
		if (CustomerListView.getCityAdapter(this.view).getCities().size() == CustomerListView
				.getCityNameArray(this.view).length) {
			String[] indexstr = CustomerListView.getIndexBuffer(this.view).toString()
					.split(",");
			// The index buffer and AppConstants.logBuffer are read as parallel comma-separated
			// lists. For example, indexes "#,热门,A,B" with positions "0,1,2,9" and letter "B" give
			// i = 3 and selection 9.
			String[] logstr = AppConstants.logBuffer.toString().split(",");
			for (int i = 0; i < indexstr.length; i++) {
				if (indexstr[i].trim().equals(str)) {
					CustomerListView.getCityAdapter(this.view).notifyDataSetChanged();
					if (str.trim().equals("#"))
						CustomerListView.getCityListView(this.view).setSelection(0);
					else if (str.trim().equals("热门"))
						CustomerListView.getCityListView(this.view).setSelection(1);
					else
						CustomerListView.getCityListView(this.view).setSelection(
								Integer.parseInt(logstr[i]));
					CustomerListView.getOverlayView(this.view).setVisibility(View.VISIBLE);
					// Removing the pending task first means rapid letter changes leave only one
					// delayed run, timed from the last change.
					CustomerListView.getUiHandler(this.view).removeCallbacks(
							CustomerListView.getLocateTask(this.view));
					CustomerListView.getUiHandler(this.view).postDelayed(
							CustomerListView.getLocateTask(this.view), 1500);
				}
			}
		}

	}

}
