/*
 * Reacts to taps on rows of the address list. In edit mode a tap opens the address editor for that
 * address. Otherwise a tap on an in-range address either returns it to the caller by a broadcast,
 * when a transfer address is set, or marks it as the default in the list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;
import com.elreza.entity.UserAddress;

/**
 * 页面列表点击受理器
 */
public class AddressListItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsDeliveryAddressListActivity activity;

	public AddressListItemClickListener(GoodsDeliveryAddressListActivity goodsDeliveryAddressListActivity) {
		this.activity = goodsDeliveryAddressListActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored, and later positions map to address index position - 1. For
		// example, a tap at position 3 uses the address at index 2.
		if (position > 0) {
			UserAddress address = (UserAddress) GoodsDeliveryAddressListActivity.getAddresses(activity).get(position - 1);

			if (GoodsDeliveryAddressListActivity.isEditMode(activity)) {
				Intent intent = new Intent(GoodsDeliveryAddressListActivity.getActivityContext(activity), GoodsNewDeliveryAddressActivity.class);
				// This builds the same extras as the add-address button, plus the tapped address
				// in the bundle so the editor opens with it filled in.
				if (!TextUtils.isEmpty(GoodsDeliveryAddressListActivity.getDeliveryAccess(activity)) && GoodsDeliveryAddressListActivity.getDeliveryAccess(activity).equals("account")) {
					intent.putExtra("delivery_access", "account");
				}

				Bundle bundle = new Bundle();
				bundle.putParcelable("new_deliveryaddress_intent_zx", address);

				intent.putExtra("transfer_goodis_address_zx", GoodsDeliveryAddressListActivity.getTransferAddress(activity));
				intent.putExtra("addressid", GoodsDeliveryAddressListActivity.getSelectedAddressId(activity));

				intent.putExtras(bundle);

				activity.startActivity(intent);
			}
			else {
				String isadd = address.getInRange();
				// Only an in-range value of exactly "1" acts on the tap. Null, "0" and other
				// values do nothing here, even though the adapter styles a null value as in range.
				if (isadd != null && isadd.equals("1")) {
					if (!TextUtils.isEmpty(GoodsDeliveryAddressListActivity.getTransferAddress(activity))) {
						activity.finish();

						// The broadcast is limited to this app's package by setPackage and carries
						// the chosen address under the key "address".
						Intent intent = new Intent("selectAddress");
						intent.setPackage(activity.getPackageName());

						Bundle bundle = new Bundle();
						bundle.putParcelable("address", address);

						intent.putExtras(bundle);
						activity.sendBroadcast(intent);
					}
					else {
						// Exactly one address gets isDefault "1" and every other one gets "0". For
						// example, a tap at position 2 marks index 1 and clears indices 0, 2 and
						// beyond.
						for (int i = 0; i < GoodsDeliveryAddressListActivity.getAddresses(activity).size(); i++) {
							UserAddress tempadd = (UserAddress) GoodsDeliveryAddressListActivity.getAddresses(activity).get(i);
							if (i == position - 1) {
								tempadd.setIsDefault("1");
							}
							else {
								tempadd.setIsDefault("0");

							}
						}
						GoodsDeliveryAddressListActivity.getAdapter(activity).notifyDataSetChanged();
					}
				}

			}

		}

	}
}
