package unnamed;

import com.elreza.view.ScaleImageView;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. A zero touchStartTime means no touch was recorded, so nothing is sent.
 */
public class ScaleCheckTask extends TimerTask {
	final ScaleImageView view;

	ScaleCheckTask(ScaleImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Notify the handler once a touch start time has been recorded.
		if (view.touchStartTime != 0) {
			ScaleImageView.getGestureListener(view).sendEmptyMessage(0);
		}

	}
}
