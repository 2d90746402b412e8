/*
 * Click listener that makes a view act like the back key by passing a synthesized KEYCODE_BACK up
 * event to the activity's onKeyDown.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class BackKeyClickListener implements View.OnClickListener {
	
	final WXEntryActivity activity;
	
	public BackKeyClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
				KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

}
