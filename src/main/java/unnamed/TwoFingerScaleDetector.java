package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Two-pointer pinch detector. hasValidPointers is set while at least one pointer lies within
 * edgeSlop of the screen border. In that state the focus follows the other pointer, and
 * onScaleBegin runs only once both are clear.
 */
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
    private MotionEvent previousEvent;
    private MotionEvent currentEvent;
    private float currPressure;
    private float prevPressure;
    private boolean hasValidPointers;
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

    private static float rawOffsetY(MotionEvent motionevent, int i)
    {
        return motionevent.getRawY() - motionevent.getY() + motionevent.getY(i);
    }

    /**
     * Needs previousEvent set, and both events must hold at least two pointers. The focus is the
     * midpoint of pointers 0 and 1: (100,200) and (300,400) give (200,300).
     */
    private void updateFromEvent(MotionEvent motionevent)
    {
        if (currentEvent != null)
        {
            currentEvent.recycle();
        }
        // A copy is kept because the caller's event object is reused after dispatch.
        currentEvent = MotionEvent.obtain(motionevent);
        // -1 means not yet computed; the span and factor getters fill these lazily.
        currSpan = -1F;
        prevSpan = -1F;
        scaleFactor = -1F;
        MotionEvent motionevent1 = previousEvent;
        float f = motionevent1.getX(0);
        float f1 = motionevent1.getY(0);
        float f2 = motionevent1.getX(1);
        float f3 = motionevent1.getY(1);
        float f4 = motionevent.getX(0);
        float f5 = motionevent.getY(0);
        float f6 = motionevent.getX(1);
        float f7 = motionevent.getY(1);
        f6 -= f4;
        f7 -= f5;
        float f8 = f2 - f;
        float f9 = f3 - f1;
        prevSpanX = f8;
        prevSpanY = f9;
        currSpanX = f6;
        currSpanY = f7;
        focusX = f4 + f6 * 0.5F;
        focusY = f5 + f7 * 0.5F;
        timeDelta = motionevent.getEventTime() - motionevent1.getEventTime();
        currPressure = motionevent.getPressure(0) + motionevent.getPressure(1);
        prevPressure = motionevent1.getPressure(0) + motionevent1.getPressure(1);
    }

    /**
     * Recycles and nulls both copies. Focus and span values stay as they were.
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

    public boolean handleTouchEvent(MotionEvent motionevent)
    {
        boolean flag = true;
        int i = motionevent.getAction();
        if(!inProgress)
        {
            // 5 is ACTION_POINTER_DOWN and 261 the same action for pointer index 1. Higher pointer
            // indices are not matched.
            if (i == 5 || i == 261)
            {
                if (motionevent.getPointerCount() >= 2)
                {
                    DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                    // Edge bounds are recomputed for each pinch from the current display size.
                    maxX = displaymetrics.widthPixels - edgeSlop;
                    maxY = displaymetrics.heightPixels - edgeSlop;
                    resetState();
                    previousEvent = MotionEvent.obtain(motionevent);
                    timeDelta = 0L;
                    updateFromEvent(motionevent);
                    float f = edgeSlop;
                    float f1 = maxX;
                    float f2 = maxY;
                    float f3 = motionevent.getRawX();
                    float f4 = motionevent.getRawY();
                    float f5 = rawOffsetX(motionevent, 1);
                    float f6 = rawOffsetY(motionevent, 1);
                    boolean flag2;
                    boolean flag4;
                    // a pointer near the screen edge is not trusted for the gesture
                    if (f3 < f || f4 < f || f3 > f1 || f4 > f2)
                    {
                        flag2 = flag;
                    } else
                    {
                        flag2 = false;
                    }
                    if (f5 < f || f6 < f || f5 > f1 || f6 > f2)
                    {
                        flag4 = flag;
                    } else
                    {
                        flag4 = false;
                    }
                    // Both pointers at an edge leave no focus, marked by -1. One at an edge puts
                    // the focus on the other pointer.
                    if (flag2 && flag4)
                    {
                        focusX = -1F;
                        focusY = -1F;
                        hasValidPointers = flag;
                        return flag;
                    }
                    if (flag2)
                    {
                        focusX = motionevent.getX(1);
                        focusY = motionevent.getY(1);
                        hasValidPointers = flag;
                        return flag;
                    }
                    if (flag4)
                    {
                        focusX = motionevent.getX(0);
                        focusY = motionevent.getY(0);
                        hasValidPointers = flag;
                        return flag;
                    }
                    // The listener's answer decides whether later events take the in-progress
                    // branch.
                    inProgress = listener.onScaleBegin(this);
                    return flag;
                }
            } else
            if (i == 2)
            {
                // Repeats the edge test on each move. Once both pointers are clear, the pinch
                // begins late from this move.
                if (hasValidPointers)
                {
                    float f7 = edgeSlop;
                    float f8 = maxX;
                    float f9 = maxY;
                    float f10 = motionevent.getRawX();
                    float f11 = motionevent.getRawY();
                    float f12 = rawOffsetX(motionevent, 1);
                    float f13 = rawOffsetY(motionevent, 1);
                    boolean flag5;
                    boolean flag7;
                    if (f10 < f7 || f11 < f7 || f10 > f8 || f11 > f9)
                    {
                        flag5 = flag;
                    } else
                    {
                        flag5 = false;
                    }
                    if (f12 < f7 || f13 < f7 || f12 > f8 || f13 > f9)
                    {
                        flag7 = flag;
                    } else
                    {
                        flag7 = false;
                    }
                    if (flag5 && flag7)
                    {
                        focusX = -1F;
                        focusY = -1F;
                    } else
                    if (flag5)
                    {
                        focusX = motionevent.getX(1);
                        focusY = motionevent.getY(1);
                    } else
                    if (flag7)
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
            if ((i == 6 || i == 262) && hasValidPointers)
            {
                // the pointer that stays down becomes the focus
                int pointerIndex = 0;
                if (((i & 0xff00) >> 8) == 0)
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
                case 2:
                    updateFromEvent(motionevent);
                    // The baseline event advances only if pressure stays above 67% of the previous
                    // and the listener accepts the step. Otherwise the next factor is measured
                    // against the older event. For example, 1.0 falling to 0.6 gives a ratio of
                    // 0.6, so the step is skipped.
                    if (currPressure / prevPressure > 0.67F && listener.onScale(this))
                    {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(motionevent);
                    }
                    break;

                // 3 is ACTION_CANCEL. onScaleEnd is only called when no pointer was flagged at the
                // edge.
                case 3:
                    if (!hasValidPointers)
                    {
                        listener.onScaleEnd(this);
                    }
                    resetState();
                    break;

                // Lifting any pointer ends the pinch, even if more than two were down.
                case 6:
                case 262:
                    updateFromEvent(motionevent);
                    int j = (i & 0xff00) >> 8;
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

    /**
     * For example, a span of (30,40) gives 50.
     */
    public float getCurrentSpan()
    {
        if (currSpan == -1F)
        {
            float f = currSpanX;
            float f1 = currSpanY;
            currSpan = (float)Math.sqrt(f * f + f1 * f1);
        }
        return currSpan;
    }

    public float getPreviousSpan()
    {
        if (prevSpan == -1F)
        {
            float f = prevSpanX;
            float f1 = prevSpanY;
            prevSpan = (float)Math.sqrt(f * f + f1 * f1);
        }
        return prevSpan;
    }

    /**
     * For example, a current span of 150 over a previous span of 100 gives 1.5. The result is
     * cached until the next update.
     */
    public float getScaleFactor()
    {
        if (scaleFactor == -1F)
        {
            scaleFactor = getCurrentSpan() / getPreviousSpan();
        }
        return scaleFactor;
    }


}
