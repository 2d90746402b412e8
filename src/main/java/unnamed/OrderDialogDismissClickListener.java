/*
 * Button handler that only dismisses a message dialog and leaves the order page open, unlike
 * DialogFinishClickListener, which also finishes the page.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

public class OrderDialogDismissClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;
	final MessageDialog dialog;

	public OrderDialogDismissClickListener(final ProduceOrderActivity activity,
			final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss(); // 关闭对话框
	}
}
