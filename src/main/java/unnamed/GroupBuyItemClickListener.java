/*
 * Opens WXEntryActivity for a tapped group buy in the home list, passing the city name, the item
 * as a Parcelable and the activity's page view type.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.HomeActivity;
import com.elreza.wxapi.WXEntryActivity;

public class GroupBuyItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;
	public GroupBuyItemClickListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView av, View v, int position, long id) {
		// Taps are ignored unless pullEnabled is set on the list view.
		if (HomeActivity.getListView(activity).pullEnabled) {
			int count = HomeActivity.getListView(activity).getHeaderViewsCount();

			// Header rows come first and the last row is the footer, so only rows in between map
			// to items: with 1 header and 12 rows, positions 1 to 10 open items 0 to 9.
			if (position >= count
					&& position < HomeActivity.getListView(activity).getCount() - 1) {
					Intent intent = new Intent(activity,
							WXEntryActivity.class);
					intent.putExtra("city", activity.prefs.getString("cityname", ""));
					intent.putExtra("info", (Parcelable) activity.items.get(position - count));
					intent.putExtra("pv_type", activity.pvType);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);

			}
		}
	}
	
}
