package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.VouchersBindActivity;

/**
 * Back while a voucher is being bound only closes the waiting dialog.
 */
public class BindKeyListener implements DialogInterface.OnKeyListener {

	final VouchersBindActivity activity;

	public BindKeyListener(VouchersBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
		}
		return false;
	}
}
