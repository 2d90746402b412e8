/*
 * Makes a click behave like the back key by passing a back key-up event to the activity's
 * onKeyDown.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.FindPWDActivity;

public class BackPressListener implements View.OnClickListener {

	public BackPressListener(final FindPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onKeyDown(4, new KeyEvent(1, 4));
	}

	final FindPWDActivity activity;
}
