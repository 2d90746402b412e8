package unnamed;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.elreza.VouchersActivity;

/**
 * Loads the next voucher page when the list stops at its last row and the server named one.
 */
public class CouponScrollListener implements AbsListView.OnScrollListener {

	final VouchersActivity activity;

	public CouponScrollListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !TextUtils.isEmpty(activity.pageKey)
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			VouchersActivity.runLoadCoupons(activity, true);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		VouchersActivity.getListView(activity).setFirstVisibleItem(firstVisibleItem);
	}
}
