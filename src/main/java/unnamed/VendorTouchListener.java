/*
 * Consumes move and cancel touch events on the attached view so it never acts on drags. Down, up
 * and other actions return false and pass on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.elreza.LkfVendorActivity;

public class VendorTouchListener implements View.OnTouchListener{
	final LkfVendorActivity activity;

	public VendorTouchListener(LkfVendorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				return true;
			default:
				return false;
			}
	}

}
