/*
 * Click handler for a message dialog button. It dismisses the dialog and then unchecks the balance
 * checkbox, which fires any checked-change listener on the box if its state changes.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceShortActivity;

public class PayWithBalanceShortDismissListener implements View.OnClickListener {
    final PayWithBalanceShortActivity activity;
    final MessageDialog dialog;
    
    public PayWithBalanceShortDismissListener(PayWithBalanceShortActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PayWithBalanceShortActivity.getBalanceCheckBox(activity).setChecked(false);
    }
}
