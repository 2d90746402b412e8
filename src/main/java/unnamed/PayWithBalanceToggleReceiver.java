/*
 * Broadcast receiver that applies the pay-password flow's result to the balance screen. A "back"
 * extra of true, or none at all, unchecks the balance box. A value of false records that a
 * password exists and selects the balance option.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;
import com.wwt.hotel.R;

public class PayWithBalanceToggleReceiver extends BroadcastReceiver {
    final PayWithBalanceActivity activity;
    
    public PayWithBalanceToggleReceiver(PayWithBalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isBack = intent.getBooleanExtra("back", true);
        if (isBack) {
            PayWithBalanceActivity.getBalanceCheckBox(activity).setChecked(false);
        } else {
            // The flag is set first, so if the box is already clickable, the checked listener
            // fired by setChecked(true) takes the amounts path instead of asking for a password.
            PayWithBalanceActivity.getOrderResponse(activity).setHasPayPwd("1");
            PayWithBalanceActivity.getBalanceCheckBox(activity).setChecked(true);
            PayWithBalanceActivity.getBalanceCheckBox(activity).setClickable(true);
            PayWithBalanceActivity.getBalanceText(activity).setTextColor(Color.parseColor("#393939"));
            PayWithBalanceActivity.getBalanceTotalText(activity).setTextColor(Color.parseColor("#ff646464"));
            PayWithBalanceActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.icon_yixuanze);
            // The remaining row is hidden afterwards, matching what the checked listener's checked
            // branch does.
            PayWithBalanceActivity.getRemainLayout(activity).setVisibility(View.GONE);
        }
    }
}
