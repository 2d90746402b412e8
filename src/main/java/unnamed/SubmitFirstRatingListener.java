/*
 * Reacts to the first rating bar: a touch marks the comment as edited, and any change refreshes
 * the ScoreHintA description.
 */
package unnamed;

import android.util.FloatMath;

import com.elreza.comment.CRatingBar;
import com.elreza.comment.SubmitCommentActivity;

public class SubmitFirstRatingListener implements RatingChangeListener {

	final SubmitCommentActivity activity;

	public SubmitFirstRatingListener(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public void onRatingChanged(CRatingBar ratingBar, float rating, boolean fromTouch) {
		if (fromTouch) {
			SubmitCommentActivity.setEdited(activity, true);
		}
		// The current rating is rounded up, so 3.5 stars selects description 4.
		int ceil = (int) FloatMath.ceil(ratingBar.getRating());
		SubmitCommentActivity.showScoreDescriptionFor(activity,
				SubmitCommentActivity.getScoreHintA(activity), ceil);
	}
}
