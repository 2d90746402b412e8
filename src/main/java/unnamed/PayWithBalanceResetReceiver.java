/*
 * Broadcast receiver that puts the balance option into a disabled state. It sets the unchecked
 * icon, gives all three balance labels one shared text color, and makes the checkbox and its row
 * unclickable.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;
import com.wwt.hotel.R;

public class PayWithBalanceResetReceiver extends BroadcastReceiver {
    final PayWithBalanceActivity activity;
    
    public PayWithBalanceResetReceiver(PayWithBalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        PayWithBalanceActivity.getBalanceCheckBox(activity).setButtonDrawable(R.drawable.unchecked);
        PayWithBalanceActivity.getBalanceText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        PayWithBalanceActivity.getUseBalanceText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        PayWithBalanceActivity.getBalanceTotalText(activity).setTextColor(Color.parseColor("#9c9c9c"));
        // Clickability is turned off before setChecked(false), so the checked listener sees a
        // non-clickable box and returns without recomputing any layouts.
        PayWithBalanceActivity.getBalanceCheckBox(activity).setClickable(false);
        PayWithBalanceActivity.getCheckLayout(activity).setClickable(false);
        PayWithBalanceActivity.getBalanceCheckBox(activity).setChecked(false);
        // With the balance unusable, the remaining row is left visible.
        PayWithBalanceActivity.getRemainLayout(activity).setVisibility(View.VISIBLE);
    }
}
