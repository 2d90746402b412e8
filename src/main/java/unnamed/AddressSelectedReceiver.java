/*
 * Receives an address picked on another screen as a parcelable extra named address and writes it
 * into the order page. It stores the address id, shows the consignee, phone and full address, and
 * sets the out-of-range notice and the range flag together. Without an address it clears the id,
 * hides the notice and shows the no-address text.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.UserAddress;
import com.wwt.hotel.R;

/**
 * 地址选择的广播接收器
 */
public class AddressSelectedReceiver extends BroadcastReceiver {

	final ProduceOrderActivity activity;

	public AddressSelectedReceiver(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast is expected to carry extras, since args is used with no null check.
		final Bundle args = intent.getExtras();
		final UserAddress address = (UserAddress) args.getParcelable("address");
		if (address != null) {
			ProduceOrderActivity.setAddressId(activity, address.getId());
			ProduceOrderActivity.getDeliveryAddressView(activity).setText(address.getAddress());
			ProduceOrderActivity.getDeliveryAddressView(activity).setText(Html.fromHtml("<font>" +
					address.getConsignee() + "</font><br><font>" +
					address.getMobile() + "&nbsp;&nbsp;" +
					address.getProvince() + address.getCity() +
					address.getDistrict() + address.getAddress() + "</font>"));
			// Only the exact string 1 counts as in range, which hides the notice and sets the flag
			// to 1. An empty, null or any other value shows the notice and sets the flag to 0.
			if (!TextUtils.isEmpty(address.getInRange()) && address.getInRange().equals("1")) { // 在配送范围内
				ProduceOrderActivity.getInRangeView(activity).setVisibility(View.GONE);
				ProduceOrderActivity.setRangeFlag(activity, "1");
			} else {
				ProduceOrderActivity.getInRangeView(activity).setVisibility(View.VISIBLE);
				ProduceOrderActivity.setRangeFlag(activity, "0");
			}
		} else {
			ProduceOrderActivity.setAddressId(activity, "");
			ProduceOrderActivity.getInRangeView(activity).setVisibility(View.GONE);
			ProduceOrderActivity.getDeliveryAddressView(activity).setText(ProduceOrderActivity.getContext(activity)
					.getResources().getString(R.string.no_delivery_address)); // 没有配送地址
		}
	}
}
