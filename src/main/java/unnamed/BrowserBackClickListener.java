/*
 * Turns a click into a synthetic back key-up event passed to the browser activity's onKeyDown, so
 * the on-screen button takes the hardware back key's path.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.InerBrowserActivity;

public class BrowserBackClickListener implements View.OnClickListener {

	final InerBrowserActivity activity;
	public BrowserBackClickListener(InerBrowserActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
				KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	
	}
}
