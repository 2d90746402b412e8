/*
 * Back callback that restarts loading in GoodsCommentActivity with argument 1, matching the paging
 * listener.
 */
package unnamed;

import com.elreza.comment.GoodsCommentActivity;

public class GoodsCommentRetryListener implements OnBackListener {

	final GoodsCommentActivity activity;
	public GoodsCommentRetryListener(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		GoodsCommentActivity.startLoad(activity,1);
	}

}
