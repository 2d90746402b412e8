/*
 * Runnable that hides CustomerListView's overlay view by setting it to GONE each time it runs.
 */
package unnamed;

import android.view.View;

import com.elreza.cityswitch.CustomerListView;

public class CityHideLetterRunnable implements Runnable {

	final CustomerListView view;
	
	private CityHideLetterRunnable(CustomerListView view) {
		this.view = view;
	}

	/**
	 * The CityClearButtonListener argument is not used; this constructor only delegates to the
	 * private one.
	 */
	public CityHideLetterRunnable(CustomerListView view, CityClearButtonListener marker) {
		this(view);
	}

	@Override
	public void run() {
		CustomerListView.getOverlayView(this.view).setVisibility(View.GONE);
	}

}
