/*
 * Opens GoodsCommentActivity for the current group buy, passing its id under "goodsid", and then
 * records a page view with that id. It reaches the activity through the ActivityMessageHandler
 * whose 600001 case creates it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.comment.GoodsCommentActivity;
import com.elreza.wxapi.WXEntryActivity;

class CommentButtonListener implements View.OnClickListener {
	final ActivityMessageHandler parent;

	CommentButtonListener(ActivityMessageHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, GoodsCommentActivity.class);
		intent.putExtra("goodsid", WXEntryActivity.getGroupBuyDetail(parent.activity).getGroupBuyId());
		parent.activity.startActivity(intent);
		AppUtils.recordPageView(parent.activity, WXEntryActivity.getGroupBuyDetail(parent.activity).getGroupBuyId(),
				222);
	}
}
