/*
 * Click handler that dismisses the given MessageDialog and leaves the SubmitCommentActivity open,
 * unlike DialogConfirmFinishListener, which also finishes it.
 */
package unnamed;

import android.view.View;

import com.elreza.comment.SubmitCommentActivity;

public class CommentDialogDismissListener implements android.view.View.OnClickListener {

	final SubmitCommentActivity activity;

	public CommentDialogDismissListener(SubmitCommentActivity activity,
			MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final MessageDialog dialog;

	public void onClick(View v) {
		dialog.dismiss();
	}
}
