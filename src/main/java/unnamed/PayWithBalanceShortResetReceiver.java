/*
 * Broadcast receiver that disables the balance option on the short screen. It sets the unchecked
 * icon, gives all three balance labels one shared color, makes the box and its row unclickable,
 * and hides the pay hint.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;
import com.wwt.hotel.R;

public class PayWithBalanceShortResetReceiver extends BroadcastReceiver {
    final PayWithBalanceShortActivity activity;
    
    public PayWithBalanceShortResetReceiver(PayWithBalanceShortActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        PayWithBalanceShortActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.unchecked);
        PayWithBalanceShortActivity.getBalanceText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        PayWithBalanceShortActivity.getUseBalanceText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        PayWithBalanceShortActivity.getBalanceTotalText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        PayWithBalanceShortActivity.getBalanceCheckBox(activity).setClickable(false);
        // setChecked(false) comes after setClickable(false) on the box, so the checked listener
        // sees a non-clickable box and returns without touching the layouts.
        PayWithBalanceShortActivity.getBalanceCheckBox(activity).setChecked(false);
        PayWithBalanceShortActivity.getCheckLayout(activity).setClickable(false);
        PayWithBalanceShortActivity.getPayHintLayout(activity).setVisibility(View.GONE);
    }
}
