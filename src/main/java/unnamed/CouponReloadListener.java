package unnamed;

import android.view.View;

import com.elreza.VouchersActivity;

/**
 * The reload panel loads the vouchers again from the first page, behind the waiting dialog.
 */
public class CouponReloadListener implements View.OnClickListener {

	final VouchersActivity activity;

	public CouponReloadListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VouchersActivity.getReloadLayout(activity).setVisibility(View.GONE);
		VouchersActivity.runShowWaitingDialog(activity);
		VouchersActivity.runLoadCoupons(activity, false);
	}
}
