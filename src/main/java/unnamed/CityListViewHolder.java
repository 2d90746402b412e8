/*
 * Holds a list row's TextView so CityListAdapter can reuse it from the row tag without another
 * lookup.
 */
package unnamed;

import android.widget.TextView;

import com.elreza.cityswitch.CustomerListView;

public final class CityListViewHolder {
	public TextView textView;

	final CustomerListView view;
	public CityListViewHolder(CustomerListView view) {
		this.view = view;
	}
}
