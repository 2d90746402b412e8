/*
 * An on-screen back button passes a synthetic back key event to the activity's own onKeyDown. It
 * then takes the same path as the hardware back key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.LoginRegActivity;

public class LoginBackClickListener implements View.OnClickListener{
	final LoginRegActivity activity;

	public LoginBackClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
