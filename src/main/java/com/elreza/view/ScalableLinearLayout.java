/*
 * Makes a LinearLayout shrink to 90% when pressed and spring back on release, and holds the click
 * callback until the spring-back ends. animationState is a bit set: 1 idle, 2 press started, 4
 * press ended, 8 release waiting, 16 release started and 32 release ended. onTouchEvent drives
 * startPress and finishPress. onAnimationEnd moves the state on and resets it to 1 after the
 * release. setOnClickListener keeps the listener here without calling the View version, so clicks
 * arrive only through this path.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

public class ScalableLinearLayout extends LinearLayout implements Animation.AnimationListener
{
    /**
     * The distance in pixels a finger may go past the bounds before a move counts as leaving the
     * view.
     */
    private int touchSlop;
    
    private AnimationSet pressAnimation;
    private AnimationSet releaseAnimation;
    
    private int animationState;
    /**
     * True when the release came from ACTION_UP, so the click fires once the release animation
     * ends; false for a cancel or for moving out.
     */
    private boolean pendingClick;
    private View.OnClickListener clickListener;
    
    public ScalableLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAnimations(context, attrs);
    }
    
    /**
     * Starts only from the idle state 1, so a DOWN during an animation is ignored.
     */
    private void startPress()
    {
        // 初始状态，可以开始动画
        if ((animationState & 1) == 1)
        {
            animationState &= ~1;// 去掉该位的bit
            animationState |= 2;// 设置bit
            startAnimation(pressAnimation);
        }
    }
    
    private void initAnimations(Context context, AttributeSet attrs)
    {
        // The view must be clickable so super.onTouchEvent returns true and the animation branch
        // runs.
        setClickable(true);
        
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        
        //按下的效果
        pressAnimation = new AnimationSet(true);
        ScaleAnimation pressScale = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pressScale.setDuration(200);
        pressScale.setStartOffset(0);
        pressScale.setRepeatCount(0);
        pressAnimation.addAnimation(pressScale);
        // fillAfter keeps the view at 0.9 until the release animation replaces it.
        pressAnimation.setFillAfter(true);
        pressAnimation.setAnimationListener(this);
        
        //离开按键的效果
        releaseAnimation = new AnimationSet(true);
        // The reverse of the press scale, 0.9 back to 1.0, about the centre over 200 ms.
        ScaleAnimation releaseScale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        releaseScale.setDuration(200);
        releaseScale.setStartOffset(0);
        releaseScale.setRepeatCount(0);
        releaseAnimation.addAnimation(releaseScale);
        releaseAnimation.setFillAfter(true);
        releaseAnimation.setAnimationListener(this);
        
        animationState = 1;
    }
    
    /**
     * Example: an UP 100 ms into the press turns state 2 into 10, and onAnimationEnd starts the
     * release later; an UP after the press ended (state 6) starts the release now.
     */
    private void finishPress(boolean pendingClick)
    {
        // 按下动画已开始，且回弹动画既未开始也未等待时才处理
        if ((animationState & 2) == 2 && (animationState & 16) != 16 && (animationState & 8) != 8)
        {
            this.pendingClick = pendingClick;
            if ((animationState & 4) == 4)// 按下动画已结束，直接回弹
            {
                animationState |= 16;
                startAnimation(releaseAnimation);
            }
            else
            {
                // 等按下动画结束后再回弹
                animationState |= 8;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (pressAnimation == animation)
        {
            // Both animations report here; any animation other than the press is treated as the
            // release.
            animationState |= 4;
            if ((animationState & 8) == 8)
            {
                animationState &= ~8;
                animationState |= 16;
                startAnimation(releaseAnimation);
            }
        }
        else
        {
            animationState |= 32;
            
            // The click comes only after the view has scaled back, and only once, because
            // pendingClick is cleared first.
            if (pendingClick)
            {
                pendingClick = false;
                if (clickListener != null)
                {
                    clickListener.onClick(this);
                }
            }
            // Resetting to idle clears bits 2, 4, 16 and 32, so the next DOWN can start a new
            // press.
            animationState = 1;
        }
    }
    
    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
    
    @Override
    public void onAnimationStart(Animation animation)
    {
        if (pressAnimation == animation)
        {
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The animation reacts only when the base class consumed the event, as a clickable,
        // enabled view does.
        boolean ret = super.onTouchEvent(event);
        if (ret)
        {
            int x = (int)event.getX();
            int y = (int)event.getY();
            
            // The action is not masked, so pointer-down actions that carry an index match no case.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    startPress();
                    break;
                case MotionEvent.ACTION_UP:
                    finishPress(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Going past the bounds by more than touchSlop springs the view back without a
                    // click.
                    if (x < 0 - touchSlop || x >= getWidth() + touchSlop || y < 0 - touchSlop
                            || y >= getHeight() + touchSlop)
                        finishPress(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    finishPress(false);
                    break;
            }
        }

        return ret;
    }
    
    @Override
    public void setOnClickListener(View.OnClickListener l)
    {
        this.clickListener = l;
    }
}
