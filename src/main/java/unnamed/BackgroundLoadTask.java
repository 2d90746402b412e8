/*
 * Initializes the owning ApiClient with the context, then calls ApiClient.access$1000 with the key
 * and refresh flag. Any exception from either step is caught and dropped.
 */
package unnamed;

import android.content.Context;

class BackgroundLoadTask implements Runnable {

	final ApiClient owner;

	final boolean forceRefresh;

	final String key;

	final Context context;

	BackgroundLoadTask(ApiClient owner, Context context, String key,
			boolean forceRefreshCachedApis) {
		this.owner = owner;
		this.context = context;
		this.key = key;
		this.forceRefresh = forceRefreshCachedApis;
	}

	@Override
	public void run() {
		try {
			owner.initialize(context);
			ApiClient.access$1000(this.owner, this.context, key,
					forceRefresh);
		} catch (Exception e) {
		}
	}

}
