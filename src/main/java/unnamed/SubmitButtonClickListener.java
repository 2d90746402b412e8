/*
 * Click handler that forwards every click to SubmitCommentActivity.triggerSubmit, keeping the
 * submission logic in the activity.
 */
package unnamed;

import android.view.View;

import com.elreza.comment.SubmitCommentActivity;

public class SubmitButtonClickListener implements android.view.View.OnClickListener {

	final SubmitCommentActivity activity;

	public SubmitButtonClickListener(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SubmitCommentActivity.triggerSubmit(activity);
	}
}
