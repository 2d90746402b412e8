/*
 * Flips the message setting on the more screen, swaps the check icon to match, saves the new
 * value, sends it through ApiClient on a background thread and schedules the alarm again.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

public class MessageToggleListener implements View.OnClickListener {
	final MoreActivity activity;

	public MessageToggleListener(MoreActivity moreactivity) {
		super();
		
		activity = moreactivity;
	}
	
	@Override
	public void onClick(View v) {
		if (MoreActivity.isMsgCloseOpen(activity)) {
			MoreActivity.getMsgCheck(activity).setBackgroundResource(R.drawable.icon_weixuanze);
			MoreActivity.setMsgCloseOpen(activity, false);
		} else {
			MoreActivity.getMsgCheck(activity).setBackgroundResource(R.drawable.icon_yixuanze);
			MoreActivity.setMsgCloseOpen(activity, true);
		}
		
		// Saved under msgcloseopen after the flag flips, so the stored value matches the icon;
		// commit writes synchronously on the UI thread.
		MoreActivity.getPrefs(activity).edit().putBoolean("msgcloseopen", MoreActivity.isMsgCloseOpen(activity)).commit();
		
		// The ApiClient call runs off the UI thread, and its exceptions are caught inside the
		// runnable.
		new Thread(new MessageToggleRunnable(this)).start();
		
		Utils.getInstance().scheduleAlarm(activity, AppConstants.pageSizes, false);
	}
}
