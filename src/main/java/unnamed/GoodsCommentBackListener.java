/*
 * Click listener that closes GoodsCommentActivity by calling finish on it, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.elreza.comment.GoodsCommentActivity;

/**
 * 返回事件监听器
 */
public class GoodsCommentBackListener implements OnClickListener {

	final GoodsCommentActivity activity;
	public GoodsCommentBackListener(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
