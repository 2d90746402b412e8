/*
 * Touch handler for the home list: it records the Y of a touch-down, resets it to 0 on release,
 * and interrupts the running load thread on each move event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.elreza.HomeActivity;

public class TouchScrollListener implements View.OnTouchListener {

	final HomeActivity activity;
	public TouchScrollListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HomeActivity.setTouchY(activity, (int) event.getY());
			break;
		case MotionEvent.ACTION_UP:
			HomeActivity.setTouchY(activity, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			if(HomeActivity.getLoadThread(activity)!=null)
				HomeActivity.getLoadThread(activity).interrupt();
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
