/*
 * On click, opens GoodsCommentActivity with the current group-buy id in the goodsid extra and
 * records page view 221 for the same id. The id is read from the activity at click time, not when
 * the listener is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.comment.GoodsCommentActivity;
import com.elreza.wxapi.WXEntryActivity;

public class GoodsCommentClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public GoodsCommentClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GoodsCommentActivity.class);
		intent.putExtra("goodsid", WXEntryActivity
				.getGroupBuyDetail(activity).getGroupBuyId());
		activity.startActivity(intent);

		AppUtils.recordPageView(activity, WXEntryActivity
				.getGroupBuyDetail(activity).getGroupBuyId(), 221);
	}

}
