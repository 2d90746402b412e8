package unnamed;

import android.os.Message;

import com.elreza.VouchersActivity;
import com.elreza.response.CouponsResponse;

/**
 * Loads the voucher page pageKey on a worker thread and hands the answer to the screen's handler
 * as message 2.
 */
public class CouponLoadRunnable implements Runnable {

	final VouchersActivity activity;

	public CouponLoadRunnable(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CouponsResponse response = null;
		try {
			response = ApiClient.getInstance().getCoupons(activity, activity.pageKey,
					VouchersActivity.getOrderId(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 2;
		msg.obj = response;
		VouchersActivity.getHandler(activity).sendMessage(msg);
	}
}
