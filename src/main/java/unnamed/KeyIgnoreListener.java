/*
 * Dialog key listener that returns false for every key, so all keys, back included, go on to the
 * dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.FindPWDActivity;

public class KeyIgnoreListener implements DialogInterface.OnKeyListener {

	public KeyIgnoreListener(final FindPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		return false;
	}

	final FindPWDActivity activity;
}
