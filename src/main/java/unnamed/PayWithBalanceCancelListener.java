/*
 * Cancel handler for the balance payment dialog. It dismisses the MessageDialog and unticks the
 * balance checkbox, so backing out of the dialog also turns off paying with balance.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.PayWithBalanceActivity;

public class PayWithBalanceCancelListener implements android.view.View.OnClickListener
{

    final PayWithBalanceActivity activity;

    final MessageDialog dialog;

    public PayWithBalanceCancelListener(PayWithBalanceActivity paywithbalanceactivity, MessageDialog messagedialog)
    {
        super();
        activity = paywithbalanceactivity;
        dialog = messagedialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
        PayWithBalanceActivity.getBalanceCheckBox(activity).setChecked(false);
    }
}
