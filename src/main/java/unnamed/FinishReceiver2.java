package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.wxapi.WXEntryActivity;

public class FinishReceiver2 extends BroadcastReceiver {
	final WXEntryActivity activity;

	public FinishReceiver2(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
