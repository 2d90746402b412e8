/*
 * Handles the confirm button of the cancel-order dialog: it closes the dialog, then runs a new
 * CancelOrderTask for the activity held by the owning CancelOrderListener.
 */
package unnamed;

class ConfirmCancelListener implements android.view.View.OnClickListener {

    final CancelOrderListener owner;
    final MessageDialog dialog;

    ConfirmCancelListener(CancelOrderListener cancelorderlistener, MessageDialog messagedialog) {
        owner = cancelorderlistener;
        dialog = messagedialog;
    }

    public void onClick(android.view.View view) {
        dialog.dismiss();
        (new CancelOrderTask(owner.activity)).execute(new Void[]{(Void) null});
    }
}
