/*
 * Wraps the loading screen's network check as a Runnable, which anything that posts or runs tasks
 * can use.
 */
package unnamed;

import com.elreza.LoadingActivity;

public class LoadingRunnable implements Runnable{
	final LoadingActivity activity;

	public LoadingRunnable(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoadingActivity.triggerNetworkCheck(activity);
	}
}
