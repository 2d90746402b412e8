/*
 * Updates the short balance payment screen when its balance checkbox changes. It chooses which
 * pay-amount, coupon-hint, remaining and pay-hint rows show and what amount is left to pay. State
 * comes from the activity's static accessors plus its public coupon field. When checked, the rest
 * is weighed against the balance, and the balance is also subtracted if it falls short. When
 * unchecked, the rest comes from the order response alone. Without a pay password, a change to
 * checked only calls triggerSetPassword.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.elreza.createorder.PayWithBalanceShortActivity;
import com.wwt.hotel.R;

public class PayWithBalanceShortCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PayWithBalanceShortActivity activity;

    public PayWithBalanceShortCheckedListener(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean checked) {
        // The checked parameter is unused and the box's own state decides. A non-clickable box, as
        // the reset receiver leaves it, skips all work.
        if (PayWithBalanceShortActivity.getBalanceCheckBox(activity).isClickable()) {
            // Amounts are shown only when getHasPayPwd() is "1"; otherwise checking the box calls
            // triggerSetPassword.
            if (PayWithBalanceShortActivity.getOrderResponse(activity).getHasPayPwd().equals("1")) {
                // A missing coupon or an empty face value counts as zero reduction, so every parse below
                // gets a number.
                String couponReduce = "0";
                if (activity.coupon != null) {
                    couponReduce = activity.coupon.getFaceValue();
                    if (TextUtils.isEmpty(couponReduce)) {
                        couponReduce = "0";
                    }
                }

                // The first rest uses the money value and last-paid strings, e.g. 100 - 30 - 20 =
                // 50. It is formatted and then parsed back for the comparisons below.
                String restMoney = PayWithBalanceShortActivity.getPriceFormat(activity)
                        .format(Float.parseFloat(PayWithBalanceShortActivity.getMoneyValue(activity))
                                - Float.parseFloat(PayWithBalanceShortActivity.getLastPaid(activity))
                                - Float.parseFloat(couponReduce));

                // In the checked path, the rest is compared with the user's balance as parsed from
                // getBalanceValue.
                if (PayWithBalanceShortActivity.getBalanceCheckBox(activity).isChecked()) {
                    // If the balance covers the rest, e.g. a rest of 50 against a balance of 60,
                    // nothing is left to pay, so the remaining, pay-amount and coupon-hint rows
                    // hide.
                    if (Float.parseFloat(restMoney) <= Float.parseFloat(PayWithBalanceShortActivity.getBalanceValue(activity))) {
                        PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceShortActivity.getPayAmountLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                    } else {
                        PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.VISIBLE);
                        PayWithBalanceShortActivity.getPayAmountLayout(activity).setVisibility(View.VISIBLE);
                        if (Float.parseFloat(couponReduce) > 0) {
                            PayWithBalanceShortActivity.getPayLabel(activity).setText("您还需支付:");
                        } else {
                            PayWithBalanceShortActivity.getPayLabel(activity).setText("您还需支付:");
                        }

                        // If the balance falls short, it is also subtracted, e.g. 100 - 30 - 20 -
                        // 40 = 10, and that amount is shown as still to pay.
                        restMoney = PayWithBalanceShortActivity.getPriceFormat(activity)
                                .format(Float.parseFloat(PayWithBalanceShortActivity.getMoneyValue(activity))
                                        - Float.parseFloat(PayWithBalanceShortActivity.getLastPaid(activity))
                                        - Float.parseFloat(couponReduce)
                                        - Float.parseFloat(PayWithBalanceShortActivity.getBalanceValue(activity)));
                        PayWithBalanceShortActivity.getPayAmountText(activity).setText(restMoney + "");
                        // A negative result hides the coupon-hint and remaining rows. Zero or more
                        // keeps both visible.
                        if (Float.parseFloat(restMoney) < 0) {
                            PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                            PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.GONE);
                        } else {
                            PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.VISIBLE);
                            PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.VISIBLE);
                        }
                    }

                    // The pay-hint row follows the checkbox: it is visible in this checked path
                    // and hidden in the unchecked path below.
                    PayWithBalanceShortActivity.getPayHintLayout(activity).setVisibility(View.VISIBLE);
                    PayWithBalanceShortActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.icon_yixuanze);
                } else {
                    // Unchecked, the rest is the amount minus the paid amount minus the coupon rather than the money
                    // value and last paid, e.g. 100 - 30 - 20 = 50.
                    restMoney = PayWithBalanceShortActivity.getPriceFormat(activity).format(
                            Float.parseFloat(PayWithBalanceShortActivity.getOrderResponse(activity).getAmount())
                                    - Float.parseFloat(PayWithBalanceShortActivity.getOrderResponse(activity).getPayedAmount())
                                    - Float.parseFloat(couponReduce));
                    // A positive rest shows the amount row, with the coupon hint only when the
                    // face-value text is not exactly "0". Otherwise the pay-amount, remaining and
                    // coupon-hint rows all hide.
                    if (Float.parseFloat(restMoney) > 0) {
                        PayWithBalanceShortActivity.getPayAmountLayout(activity).setVisibility(View.VISIBLE);
                        if (!couponReduce.equals("0")) {
                            PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.VISIBLE);
                        } else {
                            PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                        }

                        PayWithBalanceShortActivity.getPayLabel(activity).setText("您还需支付:");
                        PayWithBalanceShortActivity.getPayAmountText(activity).setText(restMoney + "");
                        PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.VISIBLE);
                    } else {
                        PayWithBalanceShortActivity.getPayAmountLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceShortActivity.getRemainLayout(activity).setVisibility(View.GONE);
                        PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.GONE);
                    }

                    PayWithBalanceShortActivity.getPayHintLayout(activity).setVisibility(View.GONE);
                    PayWithBalanceShortActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.unchecked);
                }
            } else {
                // Without a password, only the change to checked asks the activity to set one;
                // unchecking does nothing.
                if (PayWithBalanceShortActivity.getBalanceCheckBox(activity).isChecked()) {
                    PayWithBalanceShortActivity.triggerSetPassword(activity);
                }
            }
        }
    }
}
