/*
 * Callback interface that reports a CRatingBar's new rating and whether the user made the change.
 */
package unnamed;

import com.elreza.comment.CRatingBar;

/**
 * 星星变化监听器
 * 
 */
public interface RatingChangeListener {
	void onRatingChanged(CRatingBar ratingCount, float rating,
			boolean fromUser);
}
