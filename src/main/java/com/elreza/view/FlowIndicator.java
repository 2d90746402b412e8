/*
 * Draws a row of count dots, one of them in the selected colour, with count, radius, spacing and
 * both colours read from styled attributes. onMeasure sizes the view from dot count, radius and
 * padding unless the parent fixes a size, and onDraw paints every dot on the vertical centre line.
 */
package com.elreza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

public class FlowIndicator extends View {
	private int count;
	private float spacing; //之间的间距
	private float dotRadius; //点点的半径
	private int colorNormal; //默认的颜色
	private int colorSelected; //选中的颜色
	/**
	 * Index of the dot drawn in colorSelected; every other dot uses colorNormal.
	 */
	private int currentIndex = 0; //当前显示的位置
	
	public FlowIndicator(Context context, AttributeSet attrs){
		super(context, attrs);
		// Indices into StyleableIds.sextetAttrs: 0 count (default 4), 1 spacing, 3 selected
		// colour, 4 normal colour, 5 radius; each default applies when the attribute is absent.
		TypedArray a = context.obtainStyledAttributes(attrs,StyleableIds.sextetAttrs);
		spacing = a.getDimension(1, 9f);
		dotRadius = a.getDimension(5, 9f);
		colorNormal = a.getColor(4, 0);
		colorSelected = a.getColor(3, 0xFFFFFF07);
		count = a.getInteger(0, 4);
		int len = attrs.getAttributeCount();
		String aa = "";
		for(int i = 0 ; i < len; i++ ){
			aa += "attr_name :" + attrs.getAttributeName(i) + ": " + attrs.getAttributeValue(i) + "\n";
		}
		// Recycling must come after every read, since a TypedArray cannot be used once recycled.
		a.recycle();
	}
	
 
	private int measureWidth(int measureSpec) {
		int result = 0;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
 

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}else{
			// Example with radius 9, count 4 and no padding: 72 plus 27 plus 1 gives 100 pixels.
			result = (int) (dotRadius*2*count + dotRadius*(count-1) + getPaddingLeft() + getPaddingRight() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.max(result, specSize);
			}
		}
		return result;
	} 
 
	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}else{
			// Example with radius 9 and no padding: 19 pixels, limited to the available height
			// under AT_MOST.
			result = (int) (2*dotRadius + getPaddingTop() + getPaddingBottom() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Example with width 200, radius 9, spacing 9, count 4: drawWidth is 101, so with no left
		// padding the first centre is at 110 and each next one is 27 pixels further right.
		float drawWidth = getWidth() - ( 2f*dotRadius*count + spacing*(count-1));
		for(int i=0;i<count;i++){
			if(i == currentIndex){
				paint.setColor(colorSelected);
			}else{
				paint.setColor(colorNormal);
			}
			canvas.drawCircle(getPaddingLeft() + drawWidth + dotRadius + i * (spacing + dotRadius + dotRadius), getHeight()/2, dotRadius, paint);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
	
	
	
}
