/*
 * Click handler that closes the owner's validation dialog if one is open.
 */
package unnamed;

import android.view.View;

/*
 * 关闭弹出框
 */
class PayValidateDismissListener implements View.OnClickListener {
    final PayClickListener owner;

	PayValidateDismissListener(PayClickListener payClickListener) {
        owner = payClickListener;
    }

	@Override
	public void onClick(View v) {
		if (owner.owner.validateDialog != null) {
			owner.owner.validateDialog.dismiss();
			// Nulling the field makes a repeat click do nothing and marks the dialog as closed.
			owner.owner.validateDialog = null;
		}
	}    
}
