/*
 * Handles the back button on the address list. It first sends the current selection through the
 * activity and then closes the screen.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;

/**
 * 页面返回点击受理器
 */
public class AddressListBackClickListener implements View.OnClickListener {

	final GoodsDeliveryAddressListActivity activity;

	public AddressListBackClickListener(GoodsDeliveryAddressListActivity goodsDeliveryAddressListActivity) {
		this.activity = goodsDeliveryAddressListActivity;
	}

	public void onClick(View v) {
		// The selection is sent before finish() while the activity is still running.
		GoodsDeliveryAddressListActivity.sendSelectedAddress(activity);
		activity.finish();
	}
}
