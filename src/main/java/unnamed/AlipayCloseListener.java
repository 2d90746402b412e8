/*
 * One click sends the broadcast action com.wwt.hotel.alipayclose and then finishes the
 * WXPayEntryActivity; the broadcast goes out before the finish.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.wxapi.WXPayEntryActivity;

public class AlipayCloseListener implements View.OnClickListener {
	final WXPayEntryActivity activity;

	public AlipayCloseListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("com.wwt.hotel.alipayclose");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
