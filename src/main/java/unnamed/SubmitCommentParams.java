/*
 * Mutable holder for one comment submission's id, text and image URLs, passed to
 * SubmitCommentTask.
 */
package unnamed;

import com.elreza.comment.SubmitCommentActivity;

public class SubmitCommentParams {

	final SubmitCommentActivity activity;

	public SubmitCommentParams(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public String commentId, content, imageUrls;
}
