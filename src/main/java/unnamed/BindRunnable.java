package unnamed;

import android.os.Message;

import com.elreza.VouchersBindActivity;
import com.elreza.response.BaseResponse;

/**
 * Binds the typed voucher code on a worker thread; the answer (null on failure) goes to the
 * page's handler as message 1.
 */
public class BindRunnable implements Runnable {

	final VouchersBindActivity activity;

	public BindRunnable(VouchersBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BaseResponse response = null;
		try {
			response = ApiClient.getInstance().bindCoupon(activity,
					VouchersBindActivity.getInputCode(activity).getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = response;
		VouchersBindActivity.getHandler(activity).sendMessage(msg);
	}
}
