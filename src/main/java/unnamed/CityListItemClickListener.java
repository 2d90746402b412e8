/*
 * Item-click listener for the full city list that starts a CityLoginTask with the clicked city as
 * the located city.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elreza.cityswitch.CustomerListView;

public class CityListItemClickListener implements OnItemClickListener {

	final CustomerListView view;
	
	public CityListItemClickListener(CustomerListView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 前两行为定位和热门城市
		if (position > 1) {
			CustomerListView.setLocatedCity(this.view, (String) CustomerListView.getCityAdapter(this.view).getCities().get(
					position - 2));
			new CityLoginTask(this.view).execute((Void) null);
		}
	}

}
