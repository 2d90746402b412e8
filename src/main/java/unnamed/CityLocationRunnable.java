/*
 * Runs on a separate thread and reports back by message: 6 when the selected city is non-null and
 * non-empty, otherwise -1.
 */
package unnamed;

import com.elreza.cityswitch.CustomerListView;

class CityLocationRunnable implements Runnable {
	final CityLocationHandler owner;
	CityLocationRunnable(CityLocationHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (CustomerListView.getSelectedCity(owner.view) != null
				&& !"".equals(CustomerListView.getSelectedCity(owner.view)))
			CustomerListView.getHandler(owner.view).sendEmptyMessage(6);
		else
			CustomerListView.getHandler(owner.view).sendEmptyMessage(-1);
	}
}
