package unnamed;

import android.view.MotionEvent;

/**
 * Wraps a MotionEvent for the zoom code. The base class sees one pointer only; wrap hands out
 * ExtendedMotionEvent, which reads each pointer by index.
 */
public class MotionEventWrapper {

	protected MotionEvent event;

	protected MotionEventWrapper(MotionEvent event) {
		this.event = event;
	}

	public static MotionEventWrapper wrap(MotionEvent event) {
		return new ExtendedMotionEvent(event);
	}

	public int getAction() {
		return event.getAction();
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}

	public float getX(int pointerIndex) {
		return event.getX();
	}

	public float getY(int pointerIndex) {
		return event.getY();
	}
}
