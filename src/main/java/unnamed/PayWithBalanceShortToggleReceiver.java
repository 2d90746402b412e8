/*
 * Broadcast receiver that applies the pay-password flow's result to the short screen. A "back"
 * extra of true, or no extra at all, just unchecks the balance box. A value of false marks the
 * order as having a password and then enables and selects the balance option.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;
import com.wwt.hotel.R;

public class PayWithBalanceShortToggleReceiver extends BroadcastReceiver {
    final PayWithBalanceShortActivity activity;
    
    public PayWithBalanceShortToggleReceiver(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isBack = intent.getBooleanExtra("back", true);
        if (isBack) {
            PayWithBalanceShortActivity.getBalanceCheckBox(activity).setChecked(false);
        } else {
            // The flag is set to "1" before setChecked(true). If the box is already clickable, the
            // checked listener then takes the amounts path instead of asking for a password again.
            PayWithBalanceShortActivity.getOrderResponse(activity).setHasPayPwd("1");
            PayWithBalanceShortActivity.getBalanceCheckBox(activity).setChecked(true);
            PayWithBalanceShortActivity.getBalanceCheckBox(activity).setClickable(true);
            PayWithBalanceShortActivity.getBalanceText(activity).setTextColor(Color.parseColor("#393939"));
            PayWithBalanceShortActivity.getBalanceTotalText(activity).setTextColor(Color.parseColor("#ff646464"));
            PayWithBalanceShortActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.icon_yixuanze);
            // The pay-hint, coupon-hint and pay-amount rows are forced visible after the listener
            // has run, whatever amounts it computed.
            PayWithBalanceShortActivity.getPayHintLayout(activity).setVisibility(View.VISIBLE);
            PayWithBalanceShortActivity.getCouponHintLayout(activity).setVisibility(View.VISIBLE);
            PayWithBalanceShortActivity.getPayAmountLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
