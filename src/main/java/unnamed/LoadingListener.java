/*
 * Each onLoad calls WXEntryActivity.loadData with true on the calling thread; no new thread is
 * started here.
 */
package unnamed;

import com.elreza.wxapi.WXEntryActivity;

public class LoadingListener implements LoadListener {
	final WXEntryActivity activity;

	public LoadingListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		WXEntryActivity.loadData(activity, true);
	}
}
