package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.elreza.VouchersActivity;
import com.elreza.VouchersBindActivity;
import com.wwt.hotel.R;

/**
 * Back works as the back key; add opens the voucher binding page (result 502 reloads the list);
 * dontuse returns without a voucher.
 */
public class VouchersClickListener implements View.OnClickListener {

	final VouchersActivity activity;

	public VouchersClickListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			break;
		case R.id.add:
			activity.startActivityForResult(new Intent(activity, VouchersBindActivity.class), 0);
			break;
		case R.id.dontuse:
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
