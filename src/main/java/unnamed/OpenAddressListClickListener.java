/*
 * Opens the delivery address list screen, passing the goods id under transfer_goodis_address_zx
 * and the page's current address id under addressid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;

/**
 * 转到收货地址的监听器
 */
public class OpenAddressListClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public OpenAddressListClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(ProduceOrderActivity.getContext(activity),
				GoodsDeliveryAddressListActivity.class);
		intent.putExtra("transfer_goodis_address_zx",
				ProduceOrderActivity.getGoodsInfo(activity).getGoodsId());
		intent.putExtra("addressid", ProduceOrderActivity.getAddressId(activity));
		// No flags are set, so the order page stays beneath the address list in the back stack.
		activity.startActivity(intent);
	}
}
