/*
 * Main-thread handler for the favorites screen. Message 31 calls finishRefresh on the list view,
 * and every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.elreza.FavoriteActivity;

public class FavoriteHandler extends Handler {

	public FavoriteHandler(final FavoriteActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		final int type = msg.what;
		switch (type) {
			case 31:
				FavoriteActivity.getListView(activity).finishRefresh();
				break;

			default:
				break;
		}
	}

	final FavoriteActivity activity;
}
