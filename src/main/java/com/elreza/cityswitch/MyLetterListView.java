/*
 * Draws a vertical strip of index labels ("#", "热门" and letters) and reports the label under the
 * finger to a LetterChangedListener. Touch handling maps the touch's y position to a label slot
 * and repaints with that label highlighted. onDraw spaces the labels evenly and, while a finger is
 * down, paints a translucent rounded backdrop behind them.
 */
package com.elreza.cityswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AppUtils;
import unnamed.LetterChangedListener;

public class MyLetterListView extends View {

    LetterChangedListener listener;

    String[] letters = { "#", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" };

    /**
     * Index of the highlighted label, or -1 when no finger is down.
     */
    int touchedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLetterChangedListener(LetterChangedListener l) {
        this.listener = l;
    }

    /**
     * Handles every touch itself and always returns true. The slot is y / height × label count,
     * truncated: at height 480 and y 100 that gives 5, "D". The listener hears only when the slot
     * changes, a listener is set and the slot is in range, so touches above or below the view are
     * dropped. Lifting the finger clears the highlight.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
		final float y = event.getY();
		final int oldIndex = touchedIndex;
        final LetterChangedListener listener = this.listener;
		final int index = (int) (y / getHeight() * letters.length);
        
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;

			if (oldIndex != index) {
				if (listener != null && index >= 0 && index < letters.length) {
                    listener.onLetterChanged(letters[index]);
                    touchedIndex = index;
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (oldIndex != index) {
                if (listener != null && index >= 0 && index < letters.length) {
                    listener.onLetterChanged(letters[index]);
                    touchedIndex = index;
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            touching = false;
            touchedIndex = -1;
            invalidate();
            break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		
		if (touching)
		{
			// A corner radius of half the width gives the backdrop rounded ends.
			RectF rectF = new RectF(0,0,getWidth(),getHeight());
			Paint p = new Paint();
			p.setAntiAlias(false);   
			p.setColor(Color.parseColor("#40000000"));
			canvas.drawRoundRect(rectF, getWidth()/2, getWidth()/2, p);
		}
		

        final int height = getHeight();
        final int width = getWidth();
        
        // The integer division height / count holds back part of one slot. At height 480 that is
        // (480 - 20) / 24 ≈ 19.17 px between baselines, so the last label sits near 460.
        final float ty = ((float) height - height / letters.length) / letters.length;
        final float tx = width / 2;
        
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#969696"));
            paint.setTextSize(AppUtils.dp2px(10.0F));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            
            if (i == touchedIndex) {
                paint.setColor(Color.parseColor("#008be8"));
                paint.setFakeBoldText(true);
            }
            
            // Centres each label horizontally by moving left half its measured width.
            float xPos = tx - paint.measureText(letters[i]) / 2;
            float yPos = (float) (i + 1) * ty;

            canvas.drawText(letters[i], xPos, yPos, paint);
            
            // The reset clears the highlight colour and fake bold so they do not carry over to the
            // next label, which is why every attribute is set again at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
