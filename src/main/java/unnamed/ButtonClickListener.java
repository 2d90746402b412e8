/*
 * Handles the OK button in the pay dialog's error panel. Depending on buttonType it broadcasts a
 * balance refresh action, and in every case it then closes the owning task's pay dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

final DialogPayOrderTask owner;
final int buttonType;

ButtonClickListener(DialogPayOrderTask payordertask2, int i) {
	owner = payordertask2;
	buttonType = i;
}

@Override
public void onClick(View v) {
	switch (buttonType) {
	// 账户余额
	case 1:
		Intent intent = new Intent("refresh_balance");
		owner.context.sendBroadcast(intent);
		break;
	// 账户余额不足
	case 3:
		Intent zhifubao = new Intent("refresh_balance_short");
		owner.context.sendBroadcast(zhifubao);
		break;
	// 余额一键支付
	case 100:
		// For type 100 both broadcasts go out only when payMethod is 6; any other method just
		// closes the dialog.
		if (owner.payMethod.trim().equals("6")) {
			Intent intent2 = new Intent("refresh_balance_short");
			owner.context.sendBroadcast(intent2);
			Intent intent3 = new Intent("closeBalanceAndOneKey");
			owner.context.sendBroadcast(intent3);
		}
		break;
	default:
		break;
	}
	owner.dismissDialog();
}
}
