/*
 * Item-click listener for search results: the clicked position indexes
 * CustomerListView.pendingItems directly, and CitySearchTextWatcher refills that list on each
 * edit. The chosen name becomes the located city before a CityLoginTask starts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elreza.cityswitch.CustomerListView;

public class CityItemClickListener implements OnItemClickListener {

	final CustomerListView view;
	
	public CityItemClickListener(CustomerListView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CustomerListView.setLocatedCity(this.view, (String) this.view.pendingItems.get(position));
		new CityLoginTask(this.view).execute((Void) null);
	}

}
