/*
 * Background task that uploads a location through ApiClient, then sends message 0 to
 * CustomerListView's handler on success or -1 on any exception.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.elreza.cityswitch.CustomerListView;

public class CityLocationReportRunnable implements Runnable {

	final CustomerListView view;
	final BDLocation location;

	public CityLocationReportRunnable(CustomerListView view,
			BDLocation location) {
		this.view = view;
		this.location = location;
	}

	@Override
	public void run() {
		try {
			ApiClient.getInstance().uploadLocation(view, location, String.valueOf(317));
			CustomerListView.getHandler(view).sendEmptyMessage(0);
		} catch (Exception e) {
			CustomerListView.getHandler(view).sendEmptyMessage(-1);
		}
	}

}
