/*
 * Sets PayMethodView.selectedValue from actionType, the checkbox and the checked radio button,
 * saves the radio choice, then acts on that code. The password path relies on showValidateDialog
 * filling PayMethodView's EditText and button fields before this listener uses them.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.response.PlaceOrderResponse;

/**
 * On buy, picks a pay method code from actionType and the checkbox. It then asks for the pay
 * password first or starts DialogPayOrderTask directly.
 */
class PayClickListener implements View.OnClickListener {

final PayMethodView owner;
final int actionType;
final CheckBox checkBox;
final Context context;
final PlaceOrderResponse placeOrderResponse;
final TransferGoodsInfo goodsInfo;
final String locationCode;

PayClickListener(PayMethodView paymethodview, int i,
		CheckBox checkbox, Context context,
		PlaceOrderResponse placeorderresponse,
		TransferGoodsInfo transfergoodsinfo, String lo) {
	this.owner = paymethodview;
	this.actionType = i;
	this.checkBox = checkbox;
	this.context = context;
	this.placeOrderResponse = placeorderresponse;
	this.goodsInfo = transfergoodsinfo;
	this.locationCode = lo;
}

@Override
public void onClick(View v) {
	// Case 0 and case 4, and case 1 or 3 with the box unchecked, give web, client, tenpay and
	// weixin the codes 1, 2, 7 and 11. Case 3 with the box checked and the method layout visible
	// gives 3, 4, 8 and 12; for example, weixin yields 12. Case 1 checked, or case 3 checked with
	// the layout hidden, gives 0. Any other actionType keeps the previous value.
	switch (actionType) {
	case 0:
		owner.setPayMethodValue("1", "2", "5", "7","11");
		break;
	case 1:
		if (checkBox.isChecked()) {
			owner.selectedValue = "0";
		} else {
			owner.setPayMethodValue("1", "2", "5", "7","11");
		}
		break;
	case 3:
		if (checkBox.isChecked()) {
			if ((owner.payMethodLayout.getVisibility() == View.VISIBLE)) {
				owner.setPayMethodValue("3", "4", "6", "8","12");
			} else {
				owner.selectedValue = "0";
			}
		} else {
			owner.setPayMethodValue("1", "2", "5", "7","11");
		}
		break;
	case 4:
		owner.setPayMethodValue("1", "2", "5", "7","11");
		break;
	default:
		break;
	}

	owner.savePayMethod();
	// An empty value, for example when checkedId matches no button, ends the click here.
	if (!TextUtils.isEmpty(owner.selectedValue)) {
		if ((owner.selectedValue.trim().equals("0"))
				|| (owner.selectedValue.trim().equals("4"))
				|| (owner.selectedValue.trim().equals("6"))
				|| (owner.selectedValue.trim().equals("3"))
				|| (owner.selectedValue.trim().equals("8"))
				|| (owner.selectedValue.equals("12"))) {
			// Clearing the reference makes showValidateDialog build a fresh dialog and look up its
			// views on each tap.
			owner.validateDialog = null;
			owner.showValidateDialog(context);
			owner.validateCodeEdit
					.setFilters(new InputFilter[]{
							new InputFilter.LengthFilter(16),
							new InputValidationFilter(this)});
			owner.okButton.setOnClickListener(new PasswordSubmitListener(this));
			owner.cancelButton
					.setOnClickListener(new PayValidateDismissListener(this));
		} else {
			// 创建支付订单任务
			new DialogPayOrderTask(context,
					placeOrderResponse, goodsInfo,
					locationCode, owner.selectedValue, null, new PayTypeHandler(
							context),"0", null, actionType,(String) owner.voucherText.getTag()).execute((Void) null);
		}
	}
}
}
