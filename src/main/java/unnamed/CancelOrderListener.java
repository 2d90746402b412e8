/*
 * When the cancel-order view is clicked, shows a confirmation dialog. Its confirm button runs
 * ConfirmCancelListener, which starts the cancellation, and its cancel button runs
 * CancelOrderDismissListener, which only closes the dialog.
 */
package unnamed;

import com.elreza.mywowo.WoWoOrderDetailActivity;
import com.wwt.hotel.R;

public class CancelOrderListener implements android.view.View.OnClickListener {

	final WoWoOrderDetailActivity activity;
	

    public CancelOrderListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(android.view.View view) {
        final MessageDialog messageDialog = new MessageDialog(WoWoOrderDetailActivity.getContext(activity));
        messageDialog.setTitleText("\u63D0\u793A");
        messageDialog.setContentText("\u53D6\u6D88\u8BE5\u8BA2\u5355\uFF1F");
        messageDialog.setCancelable(false);
        // Both button listeners receive this listener, so ConfirmCancelListener can reach the
        // activity through its owner field.
        messageDialog.setOkButtonRes(R.string.bt_confirm, new ConfirmCancelListener(this, messageDialog));
        messageDialog.setCancelButtonRes(R.string.bt_cancle, new CancelOrderDismissListener(this, messageDialog));
        messageDialog.show();
    }
}
