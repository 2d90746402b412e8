/*
 * Writes the county spinner's current text back to the activity whenever its selection changes.
 * The listener is installed by CitySpinnerListener each time the city changes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
	final CitySpinnerListener parent;

	DistrictSpinnerListener(CitySpinnerListener cityspinnerlistener) {
		parent = cityspinnerlistener;
	}

	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		// The callback ignores its arguments and reads the spinner's selected item. The activity
		// is reached through the city listener, then the province listener.
		GoodsNewDeliveryAddressActivity.setCountyName(
				parent.parent.activity,
				GoodsNewDeliveryAddressActivity
						.getCountySpinner(parent.parent.activity)
						.getSelectedItem().toString());
	}

	@Override
	public void onNothingSelected(AdapterView adapterview) {
	}
}
