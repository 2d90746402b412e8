/*
 * Each onLoad starts a new thread running DataFetchTask with a fresh Message, keeping the network
 * load off the calling thread.
 */
package unnamed;

import android.os.Message;

import com.elreza.wxapi.WXEntryActivity;

public class DataLoader implements LoadListener {
	final WXEntryActivity activity;

	public DataLoader(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		Message msg = new Message();
		new Thread(new DataFetchTask(this, msg)).start();
	}
}
