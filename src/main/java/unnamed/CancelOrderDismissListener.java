/*
 * Handles the negative button of the cancel-order confirmation built by CancelOrderListener by
 * simply dismissing that dialog.
 */
package unnamed;

class CancelOrderDismissListener implements android.view.View.OnClickListener {

    final CancelOrderListener owner;
    final MessageDialog dialog;

    CancelOrderDismissListener(CancelOrderListener cancelorderlistener, MessageDialog messagedialog) {
        owner = cancelorderlistener;
        dialog = messagedialog;
    }

    public void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
