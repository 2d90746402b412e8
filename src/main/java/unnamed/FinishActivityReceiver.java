/*
 * Finishes the order page on any broadcast it receives, without reading the intent's action or
 * extras, so whatever it is registered for decides when the page closes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.ProduceOrderActivity;

/**
 * 关闭当前页面的接收器
 */
public class FinishActivityReceiver extends BroadcastReceiver {

	final ProduceOrderActivity activity;

	public FinishActivityReceiver(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.finish();
	}
}
