/*
 * Scroll listener that records the comment list's first visible row and requests the next load,
 * with argument 2, when the end of the list is reached.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.elreza.comment.GoodsCommentActivity;

public class GoodsCommentScrollListener implements OnScrollListener {

	final GoodsCommentActivity activity;
	public GoodsCommentScrollListener(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		GoodsCommentActivity.getCommentList(activity).setFirstVisibleItem(firstVisibleItem);
		// 滚动到最后一项时加载更多
		if (GoodsCommentActivity.getCommentList(activity).getCount() > 0 
				&& GoodsCommentActivity.getCommentList(activity).getLastVisiblePosition() == GoodsCommentActivity.getCommentList(activity).getCount() - 1
				&& "1".equals(GoodsCommentActivity.getLoadMoreFlag(activity))
				&& !GoodsCommentActivity.isLoading(activity)) {
			GoodsCommentActivity.startLoad(activity,2);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
