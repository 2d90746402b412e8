package unnamed;

import com.elreza.TabMainActivity;
import com.elreza.utils.Utils;

/**
 * Schedules the daily push poll off the main thread.
 */
public class ScheduleRunnable implements Runnable {
	final TabMainActivity activity;

	public ScheduleRunnable(TabMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Utils.getInstance().scheduleAlarm(activity, AppConstants.pageSizes, false);
	}
}
