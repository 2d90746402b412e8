package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.VouchersActivity;

/**
 * Back while the vouchers load closes the screen.
 */
public class WaitingKeyListener implements DialogInterface.OnKeyListener {

	final VouchersActivity activity;

	public WaitingKeyListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.finish();
		}
		return false;
	}
}
