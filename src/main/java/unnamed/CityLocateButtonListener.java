/*
 * Click handler for the locate button with three outcomes. After a successful fix it logs in with
 * the located city. After a failure it shows the progress bar, hides the loading image, sets the
 * text to "定位中..." and restarts the location client. In any other state it does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.elreza.cityswitch.CustomerListView;

/**
 * 点击定位按钮监听器
 */
public class CityLocateButtonListener implements OnClickListener {

	final CustomerListView view;
	public CityLocateButtonListener(CustomerListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (CustomerListView.isLocating(view)) {
			CustomerListView.setLocatedCity(view, CustomerListView.getLocateCityView(view).getText()
					.toString());
			new CityLoginTask(view).execute((Void) null);
		} 
		else if (CustomerListView.getLocateCityView(view).getText().toString().trim()
				.equals("定位失败")) {
			CustomerListView.getProgressBar(view).setVisibility(View.VISIBLE);
			CustomerListView.getLoadingImage(view).setVisibility(View.GONE);
			CustomerListView.getLocateCityView(view).setText("定位中...");
			CustomerListView.getLocationClient(view).start();
		}
	}

}
