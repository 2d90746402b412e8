/*
 * Ticker that refreshes the remaining-time label and the buy button from the group-buy close time,
 * rescheduling itself every second.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.elreza.wxapi.WXEntryActivity;

public class CountdownHandler extends Handler {

	final WXEntryActivity activity;
	
	public CountdownHandler(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			String[] time = AppUtils.getTimeRemaining(WXEntryActivity.getGroupBuyDetail(activity).getCloseTime());
			if (time != null) {
				// time[0] is the day count. Below dayLimit the full day-and-clock countdown is
				// shown; otherwise only the dayLimit text is shown.
				if (Integer.parseInt(time[0]) < activity.dayLimit) {
					WXEntryActivity.getTimingText(activity).setText("剩余" + time[0] + "天" + time[1] + ":" + time[2] + ":" + time[3]);
				} else {
					WXEntryActivity.getTimingText(activity).setText(Html.fromHtml("剩余" + activity.dayLimit + "天以上"));
				}
				// The button is enabled here only when canBuy is "1". Otherwise it keeps whatever
				// state it already had.
				if ("1".equals(WXEntryActivity.getGroupBuyDetail(activity).getCanBuy())) {
					WXEntryActivity.getBuyButton(activity).setText("立即购买");
					WXEntryActivity.getBuyButton(activity).setEnabled(true);
				}
			} else {
				WXEntryActivity.getBuyButton(activity).setText("已经结束");
				WXEntryActivity.getBuyButton(activity).setEnabled(false);
			}
			// sendMessageDelayed retargets the message obtained from the timer handler to this
			// handler. The tick therefore repeats every second for as long as the current thread
			// is not interrupted.
			sendMessageDelayed(WXEntryActivity.getTimerHandler(activity).obtainMessage(0), 1000);
		}
	}

}
