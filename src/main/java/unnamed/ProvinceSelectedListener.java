/*
 * Reacts to a province being picked. It records the province index and name, refills the city
 * spinner from the province items entry at that index, and attaches a CitySpinnerListener built
 * from this listener. It then tries to reselect the city name previously stored on the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

public class ProvinceSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final GoodsNewDeliveryAddressActivity activity;

	public ProvinceSelectedListener(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {

		AppConstants.log("AddressDebug", "proviceSpinner");
		// Index and name are read from the spinner's current selection, not from the position
		// parameter.
		GoodsNewDeliveryAddressActivity.setProvinceIndex(activity, Integer
				.valueOf(GoodsNewDeliveryAddressActivity.getProvinceSpinner(activity).getSelectedItemPosition()));
		GoodsNewDeliveryAddressActivity.setProvinceName(activity,GoodsNewDeliveryAddressActivity.getProvinceSpinner(activity).getSelectedItem()
				.toString());

		GoodsNewDeliveryAddressActivity.getCitySpinner(activity).setPrompt("请选择城市");
		// The province index must fall within the province items array, since it directly picks
		// the city list to load.
		GoodsNewDeliveryAddressActivity.fillSpinner(activity, GoodsNewDeliveryAddressActivity.getCitySpinner(activity),
				GoodsNewDeliveryAddressActivity.getCityAdapter(activity),
				GoodsNewDeliveryAddressActivity.getProvinceItems(activity)[GoodsNewDeliveryAddressActivity.getProvinceIndex(activity).intValue()]);

		// The city listener is attached after the refill.
		GoodsNewDeliveryAddressActivity.getCitySpinner(activity)
				.setOnItemSelectedListener(new CitySpinnerListener(
						this));

		// 尝试定位到上次地址对应的城市
		int count = GoodsNewDeliveryAddressActivity.getCitySpinner(activity).getCount();

		// Every item is compared, and setSelection runs on each match, so with duplicate names the
		// last match wins; with no match the spinner keeps its default selection.
		for(int i = 0;i < count;i++)
		{

			// An empty stored city name skips matching entirely.
			if(!TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getCityName(activity)))
			{
				if(GoodsNewDeliveryAddressActivity.getCityName(activity).equals(GoodsNewDeliveryAddressActivity.getCitySpinner(activity).getItemAtPosition(i).toString()))
				{
					GoodsNewDeliveryAddressActivity.getCitySpinner(activity).setSelection(i, true);
				}

			}

		}

	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
