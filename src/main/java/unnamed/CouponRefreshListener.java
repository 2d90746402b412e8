package unnamed;

import com.elreza.VouchersActivity;

/**
 * Pull to refresh reloads the vouchers from the first page.
 */
public class CouponRefreshListener implements OnBackListener {

	final VouchersActivity activity;

	public CouponRefreshListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		VouchersActivity.runLoadCoupons(activity, false);
	}
}
