package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * com.wwt.hotel.half_back_reciever: the pay-order answer used the chosen voucher, so the pay
 * screen drops it the way choosing no voucher does. balanceBox is null on the no-balance screen.
 */
public class PayHalfBackReceiver extends BroadcastReceiver {

	final CheckBox balanceBox;
	final TextView voucherText;
	final LinearLayout voucherLayout;

	public PayHalfBackReceiver(CheckBox balanceBox, TextView voucherText, LinearLayout voucherLayout) {
		this.balanceBox = balanceBox;
		this.voucherText = voucherText;
		this.voucherLayout = voucherLayout;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		voucherText.setTag("");
		voucherLayout.setTag("0");
		voucherText.setText("");
	}
}
