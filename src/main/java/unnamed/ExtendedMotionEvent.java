/*
 * MotionEventWrapper subclass whose getX and getY pass the pointer index straight to the inherited
 * event, giving per-pointer coordinates.
 */
package unnamed;

import android.view.MotionEvent;

public class ExtendedMotionEvent extends MotionEventWrapper {

    protected ExtendedMotionEvent(MotionEvent event) {
        super(event);
    }

    @Override
    public float getX(int pointerIndex) {
        return event.getX(pointerIndex);
    }

    @Override
    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
