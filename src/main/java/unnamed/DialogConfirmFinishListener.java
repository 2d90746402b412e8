/*
 * Confirmation click handler that dismisses the MessageDialog first and then finishes the
 * SubmitCommentActivity, so the dialog closes before the screen that owns it goes away.
 */
package unnamed;

import android.view.View;

import com.elreza.comment.SubmitCommentActivity;

public class DialogConfirmFinishListener implements android.view.View.OnClickListener {

	final SubmitCommentActivity activity;

	public DialogConfirmFinishListener(SubmitCommentActivity activity,
			MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final MessageDialog dialog;

	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
