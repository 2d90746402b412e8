/*
 * Reacts to the third rating bar: a touch marks the comment as edited, and any change refreshes
 * the DeliverHintB description.
 */
package unnamed;

import android.util.FloatMath;

import com.elreza.comment.CRatingBar;
import com.elreza.comment.SubmitCommentActivity;

public class SubmitThirdRatingListener implements RatingChangeListener {

	final SubmitCommentActivity activity;

	public SubmitThirdRatingListener(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	public void onRatingChanged(CRatingBar ratingBar, float rating, boolean fromTouch) {
		if (fromTouch) {
			SubmitCommentActivity.setEdited(activity, true);
		}

		// The current rating is rounded up, so 4.0 stays 4 and 4.5 becomes 5.
		int ceil = (int) FloatMath.ceil(ratingBar.getRating());
		SubmitCommentActivity.showScoreDescriptionFor(activity,
				SubmitCommentActivity.getDeliverHintB(activity), ceil);
	}
}
