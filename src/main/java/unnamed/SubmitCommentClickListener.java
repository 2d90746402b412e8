/*
 * Click handler that calls SubmitCommentActivity.requestExit on every click, so leaving goes
 * through the activity's exit logic.
 */
package unnamed;

import android.view.View;

import com.elreza.comment.SubmitCommentActivity;

public class SubmitCommentClickListener implements android.view.View.OnClickListener {

	final SubmitCommentActivity activity;

	public SubmitCommentClickListener(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SubmitCommentActivity.requestExit(activity);
	}
}
