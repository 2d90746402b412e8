/*
 * Ends refresh animations on the goods comment screen: what 1 finishes the comment list's refresh,
 * what 2 completes the scroll view's pull refresh, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.elreza.comment.GoodsCommentActivity;

public class GoodsCommentHandler extends Handler {

	final GoodsCommentActivity activity;

	public GoodsCommentHandler(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			GoodsCommentActivity.getCommentList(activity).finishRefresh();
			break;
		case 2:
			GoodsCommentActivity.getMessageScroll(activity).onRefreshComplete();
			break;
		}
	}
}
