/*
 * Click handler that checks the password typed into the owner's dialog. If the check passes, it
 * hides the confirm button, shows the loading layout and starts a DialogPayOrderTask with the
 * order, goods, location, selected value and voucher tag taken from the owning listeners.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/** 
 * 确认密码提交后的响应
 */
class PasswordSubmitListener implements View.OnClickListener {
    final PayClickListener owner;

	PasswordSubmitListener(PayClickListener payClickListener) {
        owner = payClickListener;
    }

	@Override
	public void onClick(View v) {
		String couponIdStr = owner.owner.validateCodeEdit.getText().toString().trim();
		// The checks run on the trimmed text, so " 12345 " counts as 5 characters and is rejected
		// as too short.
		if (couponIdStr == null || "".equals(couponIdStr)) {
			Toast.makeText(owner.context, "密码不能为空",
					Toast.LENGTH_SHORT).show();
		} else if (couponIdStr.length() < 6) {
			Toast.makeText(owner.context, "密码最少为6位",
					Toast.LENGTH_SHORT).show();
		} else {
			owner.owner.okButton.setVisibility(View.GONE);
			owner.owner.dialogLoadLayout.setVisibility(View.VISIBLE);
			// The task is given the field's untrimmed text, not the trimmed value checked above,
			// along with a new PayTypeHandler and the dialog itself.
			new DialogPayOrderTask(owner.context, owner.placeOrderResponse, owner.goodsInfo,
					owner.locationCode, owner.owner.selectedValue,
					owner.owner.validateCodeEdit.getText().toString(),
					new PayTypeHandler(owner.context), "0", owner.owner.validateDialog,
					owner.actionType, (String) owner.owner.voucherText.getTag()).execute((Void) null);
		}
	}        
}
