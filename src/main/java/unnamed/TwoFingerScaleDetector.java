/*
 * Tracks a two-pointer pinch and reports it to a ScaleListener through handleTouchEvent. While
 * idle, it waits for a second pointer to go down. If either pointer lies within the edge slop of
 * the screen, it holds off and uses the other pointer as focus until both are clear, then lets
 * onScaleBegin decide whether to start. During a gesture, each move recomputes spans, focus and
 * pressure from the saved previous event and the current one, then consults onScale. A cancel or
 * pointer-up may call onScaleEnd and then clears all state. The span and factor getters compute
 * lazily from those values.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TwoFingerScaleDetector
{

    private Context context;
    private ScaleListener listener;
    private float focusX;
    private float focusY;
    private float prevSpanX;
    private float prevSpanY;
    private float currSpanX;
    private float currSpanY;
    private float prevSpan;
    private float currSpan;
    private float scaleFactor;
    private long timeDelta;
    private boolean inProgress;
    private float edgeSlop;
    /**
     * Both are copies made with MotionEvent.obtain and owned here; each is recycled before it is
     * replaced or in resetState.
     */
    private MotionEvent previousEvent;
    private MotionEvent currentEvent;
    private float currPressure;
    private float prevPressure;
    /**
     * True while a second pointer is down but at least one pointer was at the edge, so the gesture
     * is pending rather than started.
     */
    private boolean hasValidPointers;
    /**
     * Screen size minus edgeSlop, read from display metrics at each pointer-down. Raw positions
     * above these values or below edgeSlop count as at the edge.
     */
    private float maxX;
    private float maxY;

    public TwoFingerScaleDetector(Context context, ScaleListener listener)
    {
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = vc.getScaledEdgeSlop();

    }

    /**
     * Pointer i's x shifted by the event's raw-minus-local x. For example, getX 100, getRawX 150
     * and getX(1) 300 give 350.
     */
    private static float rawOffsetX(MotionEvent motionevent, int i)
    {
        return motionevent.getRawX() - motionevent.getX() + motionevent.getX(i);
    }

    /**
     * Same as rawOffsetX, for y.
     */
    private static float rawOffsetY(MotionEvent motionevent, int i)
    {
        return motionevent.getRawY() - motionevent.getY() + motionevent.getY(i);
    }

    /**
     * Needs previousEvent and the passed event to both have pointer index 1. Resets the cached
     * span and factor to -1 so the getters recompute. Sets focus to the midpoint of pointers 0 and
     * 1; for example, (100,200) and (300,400) give span (200,200) and focus (200,300).
     */
    private void updateFromEvent(MotionEvent motionevent)
    {
        if (currentEvent != null)
        {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(motionevent);
        currSpan = -1F;
        prevSpan = -1F;
        scaleFactor = -1F;
        float x0 = motionevent.getX(0);
        float y0 = motionevent.getY(0);
        prevSpanX = previousEvent.getX(1) - previousEvent.getX(0);
        prevSpanY = previousEvent.getY(1) - previousEvent.getY(0);
        currSpanX = motionevent.getX(1) - x0;
        currSpanY = motionevent.getY(1) - y0;
        focusX = x0 + currSpanX * 0.5F;
        focusY = y0 + currSpanY * 0.5F;
        timeDelta = motionevent.getEventTime() - previousEvent.getEventTime();
        currPressure = motionevent.getPressure(0) + motionevent.getPressure(1);
        prevPressure = previousEvent.getPressure(0) + previousEvent.getPressure(1);
    }

    /**
     * Recycles and clears both saved events and returns to idle. updateFromEvent must not run
     * again until previousEvent is set.
     */
    private void resetState()
    {
        if (previousEvent != null)
        {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null)
        {
            currentEvent.recycle();
            currentEvent = null;
        }
        hasValidPointers = false;
        inProgress = false;
    }

    public float getFocusX()
    {
        return focusX;
    }

    /**
     * Always returns true, whatever the action.
     */
    public boolean handleTouchEvent(MotionEvent motionevent)
    {
        int i = motionevent.getAction();
        if(!inProgress)
        {
            // Pointer indices above 1 are not matched.
            if (i == MotionEvent.ACTION_POINTER_DOWN || i == MotionEvent.ACTION_POINTER_2_DOWN)
            {
                // With fewer than two pointers, the pointer-down is ignored.
                if (motionevent.getPointerCount() >= 2)
                {
                    DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                    maxX = displaymetrics.widthPixels - edgeSlop;
                    maxY = displaymetrics.heightPixels - edgeSlop;
                    resetState();
                    // previousEvent is set before updateFromEvent reads it, so at the start the
                    // previous and current spans are equal and the factor is 1.
                    previousEvent = MotionEvent.obtain(motionevent);
                    timeDelta = 0L;
                    updateFromEvent(motionevent);
                    // getRawX and getRawY give pointer 0's screen position; pointer 1's is derived
                    // by rawOffsetX and rawOffsetY.
                    float rawX0 = motionevent.getRawX();
                    float rawY0 = motionevent.getRawY();
                    float rawX1 = rawOffsetX(motionevent, 1);
                    float rawY1 = rawOffsetY(motionevent, 1);
                    boolean firstAtEdge;
                    boolean secondAtEdge;
                    // a pointer near the screen edge is not trusted for the gesture
                    if (rawX0 < edgeSlop || rawY0 < edgeSlop || rawX0 > maxX || rawY0 > maxY)
                    {
                        firstAtEdge = true;
                    } else
                    {
                        firstAtEdge = false;
                    }
                    if (rawX1 < edgeSlop || rawY1 < edgeSlop || rawX1 > maxX || rawY1 > maxY)
                    {
                        secondAtEdge = true;
                    } else
                    {
                        secondAtEdge = false;
                    }
                    // Both at the edge sets focus to -1,-1; one at the edge makes the other
                    // pointer's local position the focus. Each of these returns before
                    // onScaleBegin and waits for a later move.
                    if (firstAtEdge && secondAtEdge)
                    {
                        focusX = -1F;
                        focusY = -1F;
                        hasValidPointers = true;
                        return true;
                    }
                    if (firstAtEdge)
                    {
                        focusX = motionevent.getX(1);
                        focusY = motionevent.getY(1);
                        hasValidPointers = true;
                        return true;
                    }
                    if (secondAtEdge)
                    {
                        focusX = motionevent.getX(0);
                        focusY = motionevent.getY(0);
                        hasValidPointers = true;
                        return true;
                    }
                    // If the listener returns false, hasValidPointers is already false, so nothing
                    // more happens until another pointer-down.
                    inProgress = listener.onScaleBegin(this);
                    return true;
                }
            } else
            if (i == MotionEvent.ACTION_MOVE)
            {
                // A pending gesture re-checks the edges on every move and starts as soon as both
                // pointers are clear. No updateFromEvent runs here, so the first onScale measures
                // its span change from the pointer-down event.
                if (hasValidPointers)
                {
                    float rawX0 = motionevent.getRawX();
                    float rawY0 = motionevent.getRawY();
                    float rawX1 = rawOffsetX(motionevent, 1);
                    float rawY1 = rawOffsetY(motionevent, 1);
                    boolean firstAtEdge;
                    boolean secondAtEdge;
                    if (rawX0 < edgeSlop || rawY0 < edgeSlop || rawX0 > maxX || rawY0 > maxY)
                    {
                        firstAtEdge = true;
                    } else
                    {
                        firstAtEdge = false;
                    }
                    if (rawX1 < edgeSlop || rawY1 < edgeSlop || rawX1 > maxX || rawY1 > maxY)
                    {
                        secondAtEdge = true;
                    } else
                    {
                        secondAtEdge = false;
                    }
                    if (firstAtEdge && secondAtEdge)
                    {
                        focusX = -1F;
                        focusY = -1F;
                    } else
                    if (firstAtEdge)
                    {
                        focusX = motionevent.getX(1);
                        focusY = motionevent.getY(1);
                    } else
                    if (secondAtEdge)
                    {
                        focusX = motionevent.getX(0);
                        focusY = motionevent.getY(0);
                    } else
                    {
                        hasValidPointers = false;
                        inProgress = listener.onScaleBegin(this);
                    }
                }
            } else
            if ((i == MotionEvent.ACTION_POINTER_UP || i == MotionEvent.ACTION_POINTER_2_UP) && hasValidPointers)
            {
                // the pointer that stays down becomes the focus
                int pointerIndex = 0;
                // If index 0 is the one leaving, index 1 stays; any other index keeps index 0.
                if (((i & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 0)
                {
                    pointerIndex = 1;
                }
                focusX = motionevent.getX(pointerIndex);
                focusY = motionevent.getY(pointerIndex);
            }
        } else
        {
            switch (i)
            {
                case MotionEvent.ACTION_MOVE:
                    updateFromEvent(motionevent);
                    // The && means onScale is not called at all when pressure falls to 67% of the
                    // baseline or less; for example, 1.0 down to 0.6 keeps the old baseline. A
                    // true result makes this event the next baseline, so the factor is per step;
                    // false keeps measuring from the older event.
                    if (currPressure / prevPressure > 0.67F && listener.onScale(this))
                    {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(motionevent);
                    }
                    break;

                // onScaleEnd is only called when no pointer was flagged at the edge.
                case MotionEvent.ACTION_CANCEL:
                    if (!hasValidPointers)
                    {
                        listener.onScaleEnd(this);
                    }
                    resetState();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    // updateFromEvent runs first, so the final spans are readable in onScaleEnd.
                    // The focus then moves to the remaining pointer, replacing the midpoint.
                    updateFromEvent(motionevent);
                    int j = (i & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerIndex = 0;
                    if (j == 0)
                    {
                        pointerIndex = 1;
                    }
                    focusX = motionevent.getX(pointerIndex);
                    focusY = motionevent.getY(pointerIndex);
                    if (!hasValidPointers)
                    {
                        listener.onScaleEnd(this);
                    }
                    resetState();
                    break;
            }
        }
        return true;
    }

    public float getFocusY()
    {
        return focusY;
    }

    public float getCurrentSpan()
    {
        // -1 is the marker that updateFromEvent sets for "not yet computed". For example, span
        // (200,200) gives about 282.8.
        if (currSpan == -1F)
        {
            currSpan = (float)Math.sqrt(currSpanX * currSpanX + currSpanY * currSpanY);
        }
        return currSpan;
    }

    public float getPreviousSpan()
    {
        if (prevSpan == -1F)
        {
            prevSpan = (float)Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
        }
        return prevSpan;
    }

    public float getScaleFactor()
    {
        // Cached the same way; a current span of 300 over a previous 200 gives 1.5, and any value
        // above 1 means the fingers spread.
        if (scaleFactor == -1F)
        {
            scaleFactor = getCurrentSpan() / getPreviousSpan();
        }
        return scaleFactor;
    }


}
