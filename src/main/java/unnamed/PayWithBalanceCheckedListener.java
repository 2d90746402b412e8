/*
 * Reacts to the balance checkbox changing on the balance payment screen by showing or hiding its
 * pay, coupon-hint and remaining rows. All state is read and written through the activity's static
 * accessors. When the box becomes checked, only the selected icon shows. When it is unchecked, the
 * amount left to pay is recomputed from the order response and the coupon. If no pay password
 * exists, the handler only calls triggerSetPassword when the box becomes checked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.elreza.createorder.PayWithBalanceActivity;
import com.wwt.hotel.R;

public class PayWithBalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PayWithBalanceActivity activity;

    public PayWithBalanceCheckedListener(PayWithBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean checked) {
        // The checked argument is ignored and the box's own state decides. A non-clickable box, as
        // the reset receiver leaves it, makes the whole handler a no-op.
        if (PayWithBalanceActivity.getBalanceCheckBox(activity).isClickable()) {
            // Amounts are shown only when getHasPayPwd() is "1"; otherwise checking the box calls
            // triggerSetPassword instead.
            if (PayWithBalanceActivity.getOrderResponse(activity).getHasPayPwd().equals("1")) {
                // In the checked path only the selected icon changes, and the remaining and
                // coupon-hint rows disappear.
                if (PayWithBalanceActivity.getBalanceCheckBox(activity).isChecked()) {
                    PayWithBalanceActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.icon_yixuanze);
                    PayWithBalanceActivity.getRemainLayout(activity).setVisibility(View.GONE);
                    PayWithBalanceActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                } else {
                    // A missing coupon or an empty face value counts as no reduction, so the parse below
                    // never sees an empty string.
                    String couponReduce = "0";
                    if (PayWithBalanceActivity.getCoupon(activity) != null) {
                        couponReduce = PayWithBalanceActivity.getCoupon(activity).getFaceValue();
                        if (TextUtils.isEmpty(couponReduce)) {
                            couponReduce = "0";
                        }
                    }

                    // Left to pay is the amount minus the paid amount minus the coupon, e.g. 100 - 30 - 20 = 50. The
                    // value is formatted and parsed back, so the test uses the rounded text.
                    String restMoney = PayWithBalanceActivity.getPriceFormat(activity).format(
                            Float.parseFloat(PayWithBalanceActivity.getOrderResponse(activity).getAmount())
                                    - Float.parseFloat(PayWithBalanceActivity.getOrderResponse(activity).getPayedAmount())
                                    - Float.parseFloat(couponReduce));
                    // A positive rest such as 50 shows the pay row with the amount. Zero or less,
                    // e.g. 100 - 80 - 20 = 0, hides the pay, coupon-hint and remaining rows.
                    if (Float.parseFloat(restMoney) > 0) {
                        PayWithBalanceActivity.getPayLayout(activity).setVisibility(View.VISIBLE);
                        // The test is on the text, so only the exact string "0" hides the coupon
                        // hint.
                        if (!couponReduce.equals("0")) {
                            PayWithBalanceActivity.getCouponHintLayout(activity).setVisibility(View.VISIBLE);
                        } else {
                            PayWithBalanceActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                        }

                        PayWithBalanceActivity.getPayLabel(activity).setText("您还需支付:");
                        PayWithBalanceActivity.getPayAmountText(activity).setText(restMoney + "");
                        PayWithBalanceActivity.getRemainLayout(activity).setVisibility(View.VISIBLE);
                    } else {
                        PayWithBalanceActivity.getPayLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceActivity.getRemainLayout(activity).setVisibility(View.GONE);
                    }

                    // The unchecked path always ends with the unchecked icon, whatever the rest
                    // amount is.
                    PayWithBalanceActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.unchecked);
                }
            } else {
                // Without a password, unchecking does nothing; only the change to checked asks the
                // activity to set a password.
                if (PayWithBalanceActivity.getBalanceCheckBox(activity).isChecked()) {
                    PayWithBalanceActivity.triggerSetPassword(activity);
                }
            }
        }
    }
}
