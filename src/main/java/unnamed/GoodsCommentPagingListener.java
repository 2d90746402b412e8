/*
 * Load callback that asks GoodsCommentActivity to start a load with argument 1, the same call the
 * retry listener makes.
 */
package unnamed;

import com.elreza.comment.GoodsCommentActivity;

public class GoodsCommentPagingListener implements LoadListener {

	final GoodsCommentActivity activity;
	public GoodsCommentPagingListener(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		GoodsCommentActivity.startLoad(activity,1);
	}

}
