/*
 * Opens the new-address screen when the add-address button on the address list is tapped. It reads
 * the list activity's delivery access, transfer address and selected address id, and forwards them
 * as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

/**
 * 添加地址点击
 */
public class AddAddressClickListener implements View.OnClickListener {

	final GoodsDeliveryAddressListActivity activity;

	public AddAddressClickListener(GoodsDeliveryAddressListActivity goodsDeliveryAddressListActivity) {
		this.activity = goodsDeliveryAddressListActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(GoodsDeliveryAddressListActivity.getActivityContext(activity), GoodsNewDeliveryAddressActivity.class);
		// The delivery_access extra is set only when the activity's value is exactly "account".
		// For any other value, including empty, the extra is left off.
		if (!TextUtils.isEmpty(GoodsDeliveryAddressListActivity.getDeliveryAccess(activity)) && GoodsDeliveryAddressListActivity.getDeliveryAccess(activity).equals("account")) {
			intent.putExtra("delivery_access", "account");
		}

		// setFlags replaces every earlier flag on the intent with single-top alone.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("transfer_goodis_address_zx", GoodsDeliveryAddressListActivity.getTransferAddress(activity));
		intent.putExtra("addressid", GoodsDeliveryAddressListActivity.getSelectedAddressId(activity));
		activity.startActivity(intent);

	}
}
