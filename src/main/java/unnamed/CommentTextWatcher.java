/*
 * Marks the comment screen as edited on every text change and switches the comment hint between a
 * length-limit message and an empty hint.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elreza.comment.SubmitCommentActivity;
import com.wwt.hotel.R;

public class CommentTextWatcher implements TextWatcher {

	final SubmitCommentActivity activity;

	public CommentTextWatcher(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		SubmitCommentActivity.setEdited(activity, true);

		// At 500 or more characters the limit string is shown with value 0; below that, value 4
		// with an empty string is used, so deleting the 500th character clears the message.
		if (SubmitCommentActivity.getCommentEdit(activity).getEditableText()
				.length() >= 500)
			SubmitCommentActivity.applyHintStyle(activity,
					SubmitCommentActivity.getCommentHint(activity), 0,
					activity.getString(R.string.comment_upper_limit));
		else
			SubmitCommentActivity.applyHintStyle(activity,
					SubmitCommentActivity.getCommentHint(activity), 4, "");
	}
}
