/*
 * Draws a row of star bitmaps and keeps a whole-number rating from 0 to starCount, which the user
 * sets by tapping or dragging. init scales both star images to one size, and onMeasure sizes the
 * view to fit the row. onDraw paints an unselected star in every slot, then paints selected stars
 * over the first rating slots. onTouchEvent passes touches to handleTouch, which maps them to a
 * star count and applies it through updateRating; updateRating redraws on each change. The
 * listener hears programmatic changes at once, but hears user changes only when a gesture ends or
 * leaves the slop-extended bounds.
 */
package com.elreza.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wwt.hotel.R;

import unnamed.AppUtils;
import unnamed.RatingChangeListener;

public class CRatingBar extends View {
	private Bitmap normalStar;
	private Bitmap selectedStar;
	private int rating;
	private int starCount;
	private int starWidth;
	private int starHeight;
	private int starSpacing;
	private int touchSlop;
	/**
	 * True only between an ACTION_DOWN inside the hit area and the end of that gesture; it gates
	 * drag updates and the final user notification.
	 */
	private boolean touching;
	private Paint paint;
	private RatingChangeListener listener;

	public CRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	/**
	 * xScale and yScale are target sizes in pixels, not factors. Returns null if decoding fails or
	 * either size is not positive; the unscaled bitmap is recycled unless it is the one returned.
	 */
	private Bitmap loadScaledBitmap(int resID, float xScale, float yScale) {
		// 加载原始的位图
		Bitmap original = BitmapFactory.decodeResource(getResources(), resID);
		
		if (original != null && xScale > 0 && yScale > 0) {
			float width = original.getWidth();
			float height = original.getHeight();
			
			// 首先缩放位图
			Matrix matrix = new Matrix();
			// Maps the source size onto the target size; a 120-pixel source with an 80-pixel
			// target gives a factor of about 0.67.
			matrix.postScale(xScale / width, yScale / height);
			
			Bitmap scaled = Bitmap.createBitmap(original, 0, 0, (int) width, (int) height, matrix, true);
			if (scaled != original) {
				original.recycle();
				original = null;
			}
			
			return scaled;
		}
		
		if (original != null) {
			original.recycle();
			original = null;
		}
		
		return null;
	}

	private void init(Context context, AttributeSet attrs) {
		starWidth = AppUtils.dp2px(40.0f);
		starHeight = starWidth;
		starSpacing = AppUtils.dp2px (20.0f);
		
		normalStar = loadScaledBitmap(R.drawable.button_commentstar_large_0, starWidth, starHeight);
		selectedStar = loadScaledBitmap(R.drawable.button_commentstar_large_1, starWidth, starHeight);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		setStarCount(5);
		// The rating already starts at 0, so updateRating returns early here without redrawing or
		// notifying.
		setRating(0.0f);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	private void handleTouch(MotionEvent event) {
		int x = (int)Math.ceil(event.getX()) - getPaddingLeft();
		
		if (x > 0) {
			// Adding half a gap moves each boundary to the middle of the gap before a star. With
			// starWidth 80 and starSpacing 40, x = 100 gives (100 + 20) / 120 + 1 = 2, and x = 220
			// gives 3. Past the last star the count exceeds starCount, so updateRating ignores it
			// and the previous rating stays.
			int count = x + (starSpacing / 2);
			count = count / (starWidth + starSpacing) + 1;
			updateRating(count, true);
		} else {
			updateRating(0, true);
		}
	}
	
	private void notifyRatingChanged(boolean fromUser) {
		if (listener != null) {
			listener.onRatingChanged(this, rating, fromUser);
		}
	}
	
	private void updateRating(float newRating, boolean fromUser) {
		int ceilRating = (int)Math.ceil(newRating);
		
		// Out-of-range values and repeats of the current rating are dropped, with no redraw and no
		// callback.
		if (ceilRating < 0 || ceilRating > starCount || rating == ceilRating) {
			return;
		}
		
		rating = ceilRating;
		// User changes are reported from onTouchEvent when the gesture ends, so a drag across
		// several stars sends one notification.
		if (!fromUser) {
			notifyRatingChanged(fromUser);
		}
		
		invalidate();
	}
	
	public float getRating() {
		return (float) rating;
	}
	
	public void setRating(float rating) {
		updateRating(rating, false);
	}
	
	public void setStarCount(int starCount) {
		if (starCount > 0) {
			this.starCount = starCount;
			requestLayout();
		}
	}

	public void setRatingListener(RatingChangeListener ratingListener) {
		this.listener = ratingListener;
	}

	@Override
	public void onDraw(Canvas canvas) {
		int paddingX = getPaddingLeft();
		int paddingY = getPaddingTop();
		
		canvas.save();
		canvas.translate(paddingX, paddingY);
		
		// Each loop moves the canvas one slot at a time; restoring returns it to the first slot,
		// so selected stars land on the same positions as unselected ones.
		canvas.save();
		for (int i = 0; i < starCount; ++i) {
			canvas.drawBitmap(normalStar, 0, 0, paint);
			canvas.translate(starWidth + starSpacing, 0);
		}
		canvas.restore();
		
		canvas.save();
		for (int i = 0; i < rating; ++i) {
			canvas.drawBitmap(selectedStar, 0, 0, paint);
			canvas.translate(starWidth + starSpacing, 0);
		}
		canvas.restore();
		
		canvas.restore();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthDefined = MeasureSpec.getSize(widthMeasureSpec);
		
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightDefined = MeasureSpec.getSize(heightMeasureSpec);
		
		int measuredWidth = widthDefined;
		if (widthMode != MeasureSpec.EXACTLY) {
			// The width is starCount slots minus the trailing gap: 5 stars of 80 with gaps of 40
			// give 5 * 120 - 40 = 560 pixels before padding.
			measuredWidth = (starCount > 0 ? (starWidth + starSpacing) * starCount - starSpacing : 0);
			measuredWidth += (getPaddingLeft() + getPaddingRight());
			
			if (widthMode == MeasureSpec.AT_MOST) {
				measuredWidth = Math.min(measuredWidth, widthDefined);
			}
		}
		
		int measuredHeight = heightDefined;
		if (heightMode != MeasureSpec.EXACTLY) {
			measuredHeight = starHeight + (getPaddingTop() + getPaddingBottom());
			
			if (heightMode == MeasureSpec.AT_MOST) {
				measuredHeight = Math.min(measuredHeight, heightDefined);
			}
		}
		
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int touchX = (int)Math.ceil(event.getX());
		int touchY = (int)Math.ceil(event.getY());
		
		int rangeW = getWidth();
		int rangeH = getHeight();
		boolean inside = false;
		// The hit area reaches touchSlop past each edge, so a finger drifting slightly outside
		// keeps dragging.
		if (touchX >= -touchSlop && touchX <= rangeW + touchSlop &&
			touchY >= -touchSlop && touchY <= rangeH + touchSlop) {
			inside = true;
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		{
			if (inside) {
				touching = true;
				handleTouch(event);
			}
		}
		break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{
			// The current rating is reported whenever a tracked gesture ends, even if it did not
			// change.
			if (touching) {
				touching = false;
				notifyRatingChanged(true);
			}
		}
		break;
		case MotionEvent.ACTION_MOVE:
		{
			if (inside) {
				if (touching) {
					handleTouch(event);
				}
			} else if (touching) {
				touching = false;
				notifyRatingChanged(true);
			}
		}
		break;
		}
		
		// Returning false for a down outside the area means the view receives none of the rest of
		// that gesture.
		return inside;
	}
}
