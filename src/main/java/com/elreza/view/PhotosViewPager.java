/*
 * Decides, event by event, whether the pager or its ScaleImageView child gets a touch gesture.
 * computeDelta keeps the ACTION_DOWN point in startPoint and, on MOVE and UP, returns the offset
 * from it. Both touch handlers pass events to ViewPager when the image is idle. They also pass
 * them on when the image sits at its left or right edge and the finger moves away from that edge.
 * imageView is assigned from outside and must be set before paging over a zoomed image is held
 * back.
 */
package com.elreza.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotosViewPager extends ViewPager
{
    PointF startPoint;
    public int pagingState;
    private float unusedOffset = 0;
    public ScaleImageView imageView;
    private Context context;
    
    public PhotosViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }
    
    /**
     * Returns null for DOWN and for every action other than MOVE and UP, so callers treat null as
     * having no drag direction; MOVE and UP rely on startPoint from an earlier DOWN.
     */
    private float[] computeDelta(MotionEvent event)
    {
        float[] offsets;
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                // 主点按下
                offsets = null;
                startPoint = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF currentPoint = new PointF(event.getX(0), event.getY(0));
                offsets = new float[] { currentPoint.x - startPoint.x, currentPoint.y - startPoint.y };
                break; 
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_POINTER_UP:
            default:
                offsets = null;
                break;
        }
        return offsets;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Without an image view the pager never intercepts, so children keep every touch.
        if (imageView == null)
            return false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            // 手指抬起时总是交给ViewPager处理
            super.onInterceptTouchEvent(event);
        }

        // Offsets are computed before the idle check, so the DOWN point is recorded even while the
        // image is idle.
        float[] offsets = computeDelta(event);
        
        if (imageView.isIdle())
        {
            try
            {
                // Any exception from the pager's own intercept is caught and reported as not
                // intercepting.
                return super.onInterceptTouchEvent(event);
            }
            catch (Exception e)
            {
            	return false;
            }
        }
        else if (offsets != null && imageView.atRightEdge && offsets[0] < 0)
        {
            // The image is at its right edge and the finger moves left (negative x offset), so the
            // swipe goes to the pager.
            return super.onInterceptTouchEvent(event);
        }
        else if (offsets != null && imageView.atLeftEdge && offsets[0] > 0)
        {
            return super.onInterceptTouchEvent(event);
        }
        else if (offsets == null && (imageView.atLeftEdge || imageView.atRightEdge))
        {
            // On DOWN and the other actions without offsets, the pager still sees the event
            // whenever either edge is reached, so it can start tracking a possible swipe.
            return super.onInterceptTouchEvent(event);
        }
        else
        {
            // The image is zoomed and away from both edges, or the finger moves toward an edge, so
            // the image keeps the gesture.
            return false;
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean onTouchEvent = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            // 手指抬起时总是交给ViewPager处理
            super.onTouchEvent(event);
        }

        float[] offsets = computeDelta(event);
        
        // Applies the same edge rules as onInterceptTouchEvent; here a null imageView counts as
        // idle and the pager handles everything.
        if (imageView != null && !imageView.isIdle())
        {
            if (offsets != null && imageView.atRightEdge && offsets[0] < 0)
            {
                onTouchEvent = super.onTouchEvent(event);
            }
            else if (offsets != null && imageView.atLeftEdge && offsets[0] > 0)
            {
                onTouchEvent = super.onTouchEvent(event);
            }
            else if (offsets == null && (imageView.atLeftEdge || imageView.atRightEdge))
            {
                onTouchEvent = super.onTouchEvent(event);
            }
        }
        else
            onTouchEvent = super.onTouchEvent(event);
        
        // Stays false when the zoomed image keeps the gesture.
        return onTouchEvent;
    }
}
