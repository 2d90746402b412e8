/*
 * Button handler for a message dialog: it dismisses the dialog and then finishes the order page,
 * so one tap leaves the screen altogether.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

public class DialogFinishClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;
	final MessageDialog dialog;

	public DialogFinishClickListener(final ProduceOrderActivity activity,
			final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss(); // 关闭对话框
		this.activity.finish(); // 关闭页面
	}
}
