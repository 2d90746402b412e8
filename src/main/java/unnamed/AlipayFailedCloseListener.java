/*
 * Click handler for the failed-payment screen that broadcasts a close action and then finishes
 * that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.alipay.AlipayFailedActivity;

/**
 * @description 支付宝确认返回
 */
public class AlipayFailedCloseListener implements View.OnClickListener {

	final AlipayFailedActivity mContext;

	public AlipayFailedCloseListener(AlipayFailedActivity mContext) {
		this.mContext = mContext;
	}

	@Override
	public void onClick(View arg0) {
		// Any receiver registered for this action string is told the screen is closing, before the
		// activity itself finishes.
		Intent intent = new Intent("com.wwt.hotel.alipayclose");
		mContext.sendBroadcast(intent);
		mContext.finish();
	}

}
