/*
 * Reacts to a city choice in the address form. It stores the chosen city's position and text on
 * the activity, then refills the county spinner from the selected province's city-items table,
 * using that city position as the row. ProvinceSelectedListener supplies the activity through its
 * activity field. This listener in turn installs a DistrictSpinnerListener on the county spinner,
 * so selection state flows from province to city to county. All of it lives on
 * GoodsNewDeliveryAddressActivity and is reached through its static accessors. After the refill, a
 * stored county name, if one exists, is selected again in the new list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

/**
 * Package-private, so it is created only from this package. The province listener creates it, and
 * it must be attached to the city spinner only after the province index has been stored, because
 * onItemSelected reads that index.
 */
class CitySpinnerListener implements AdapterView.OnItemSelectedListener {
	/**
	 * The enclosing province listener. Only its activity field is used, both here and by the
	 * DistrictSpinnerListener created below through parent.parent.
	 */
	final ProvinceSelectedListener parent;

	/**
	 * Keeps the province listener so that later callbacks can reach the shared activity state.
	 */
	CitySpinnerListener(ProvinceSelectedListener provinceselectedlistener) {
		parent = provinceselectedlistener;
	}

	/**
	 * The callback ignores its own arguments and reads the city spinner's current position and
	 * item directly. A programmatic selection and a user tap therefore follow the same path. Each
	 * call rebuilds the county spinner, so every city change discards the county list shown for
	 * the previous city.
	 */
	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		// Debug log only; it does not change any state.
		AppConstants.log("devuser", "citySpinner");
		// The city position is stored boxed as an Integer, and every case below reads it back with
		// intValue(). For example, picking the third city stores 2, and that value later selects
		// row 2 of the province's city-items table.
		GoodsNewDeliveryAddressActivity.setCityIndex(parent.activity,
				Integer.valueOf(GoodsNewDeliveryAddressActivity.getCitySpinner(parent.activity)
						.getSelectedItemPosition()));
		// The city text is saved separately from its index because the save request sends names
		// and codes, not spinner positions.
		GoodsNewDeliveryAddressActivity.setCityName(
				parent.activity,
				GoodsNewDeliveryAddressActivity.getCitySpinner(parent.activity)
						.getSelectedItem().toString());
		// The county spinner prompt is reset before the list is rebuilt, so the prompt shown with
		// the new county list is always this text.
		GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity).setPrompt(
				"请选择县区");

		// The stored province index selects one of 34 per-province tables, from
		// getCityItemsOfProvince0 to getCityItemsOfProvince33, and the stored city index selects
		// the row passed to fillSpinner. For example, province index 2 and city index 4 pass
		// getCityItemsOfProvince2(activity)[4] with the county spinner and adapter. An index
		// outside 0 to 33 matches no case, so the county spinner is not refilled but still gets
		// the listener and the reselect loop. A city index past a table's length throws
		// ArrayIndexOutOfBoundsException.
		switch (GoodsNewDeliveryAddressActivity.getProvinceIndex(parent.activity)) {
		// Each case differs only in the table accessor, so adding a province means adding a
		// matching accessor and case here.
		case 0:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince0(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		// The same pattern applies to province index 1: its table row at the city index goes to
		// fillSpinner.
		case 1:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince1(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 2:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince2(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 3:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince3(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 4:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince4(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 5:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince5(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 6:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince6(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 7:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince7(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 8:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince8(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 9:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince9(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		// Province index 10 follows the same pattern with getCityItemsOfProvince10.
		case 10:
			GoodsNewDeliveryAddressActivity.fillSpinner(
					parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince10(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 11:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince11(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 12:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince12(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 13:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince13(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 14:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince14(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 15:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince15(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 16:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince16(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 17:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince17(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 18:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince18(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 19:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince19(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 20:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince20(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 21:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince21(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 22:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince22(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 23:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince23(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 24:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince24(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 25:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince25(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 26:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince26(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 27:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince27(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		// Province index 28 follows the same pattern with getCityItemsOfProvince28.
		case 28:
			GoodsNewDeliveryAddressActivity.fillSpinner(
					parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince28(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 29:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince29(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 30:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince30(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 31:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince31(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		case 32:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince32(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;

		// Province index 33 is the highest handled. Any higher index falls through the switch
		// without refilling.
		case 33:
			GoodsNewDeliveryAddressActivity.fillSpinner(parent.activity,
					GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity),
					GoodsNewDeliveryAddressActivity.getCountyAdapter(parent.activity),
					GoodsNewDeliveryAddressActivity.getCityItemsOfProvince33(parent.activity)[GoodsNewDeliveryAddressActivity
							.getCityIndex(parent.activity).intValue()]);
			break;
		}
		// A new district listener replaces any earlier one each time the city changes. It is built
		// with this listener so it can reach the activity through parent.parent and write the
		// county name back whenever the county selection changes.
		GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity)
				.setOnItemSelectedListener(new DistrictSpinnerListener(this));

		// Whatever fillSpinner left in the county spinner bounds the reselect scan. The count is
		// read once before the loop.
		int m = GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity)
				.getCount();
		// Looks for the stored county name in the new list. For example, with the stored name B
		// and items A, B, C, position 0 is skipped, position 1 matches and is selected, and
		// position 2 is skipped. There is no break, so if the name appears twice the later
		// position ends up selected.
		for (int n = 0; n < m; n++) {
			// An empty or null stored name skips every position, so the spinner keeps its default
			// selection. A non-empty name must equal the item's toString() exactly.
			if ((TextUtils.isEmpty(GoodsNewDeliveryAddressActivity
					.getCountyName(parent.activity)))
					|| (!GoodsNewDeliveryAddressActivity
							.getCountyName(parent.activity)
							.equals(GoodsNewDeliveryAddressActivity
									.getCountySpinner(parent.activity)
									.getItemAtPosition(n).toString()))) {
				// Non-matching items are skipped without changing the selection.
				continue;
			}
			// The second argument, true, requests an animated selection change. The stored county
			// name is kept, so moving between cities that share a county name preserves the
			// choice.
			GoodsNewDeliveryAddressActivity.getCountySpinner(parent.activity)
					.setSelection(n, true);
		}
	}

	/**
	 * Nothing happens when the selection is cleared, so the stored city index and name keep their
	 * last values.
	 */
	@Override
	public void onNothingSelected(AdapterView adapterview) {
	}
}
