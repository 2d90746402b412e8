/*
 * Draws a horizontal row of count filled circles as a page indicator, with the dot at currentIndex
 * in selectedColor and the rest in normalColor. The constructor reads count, spacing, radius and
 * both colours from styled attributes. onMeasure sizes the view from those values unless the
 * parent fixes the size. onDraw lays the dots out from them. setCurrentIndex and setCount change
 * the state and call invalidate, so the next onDraw repaints it.
 */
package com.elreza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

/**
 * 导航控件
 */
public class Navigationdicator extends View {
	/**
	 * onDraw compares this against each loop index, so a value outside 0..count-1 leaves every dot
	 * in normalColor.
	 */
	private int currentIndex = 0;// 当前选中下标
	private int count;// 导航点数量
	private float spacing;// 两点间距离
	private float radius;// 点半径
	private int selectedColor;// 选中点颜色
	private int normalColor;// 没选中点颜色

	public Navigationdicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typed = context.obtainStyledAttributes(attrs,
				StyleableIds.sextetAttrs);

		// 属性下标：0 数量，1 间距，3 选中颜色，4 未选中颜色，5 半径
		count = typed.getInteger(0, 4);
		// The fallback values of 9 are raw pixels; only values given in the attributes are
		// converted by getDimension.
		spacing = typed.getDimension(1, 9f);
		radius = typed.getDimension(5, 9f);
		normalColor = typed.getColor(4, Color.TRANSPARENT);
		selectedColor = typed.getColor(3, 0xFF000000 | 16776967);

		int c = attrs.getAttributeCount();

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < c; i++) {
			String name = attrs.getAttributeName(i);
			String value = attrs.getAttributeValue(i);
			sb.append("attr_name :" + name + ": " + value + "\n");
		}
		typed.recycle();

	}

	/**
	 * Under EXACTLY this returns the parent's size. Otherwise it returns padding plus the dots,
	 * capped by specSize under AT_MOST. The extra 1f stops the int cast from cutting off a
	 * fractional pixel. Example: count 4, radius 9, spacing 9 gives 72 + 27 + 1 = 100 plus padding.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);

		if (specMode == MeasureSpec.EXACTLY) {// 精确
			// 父容器要多大，我就给多大
			result = specSize;
		} else {
			// 计算需要的尺寸
			result = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
					+ (count - 1) * spacing + 1f);
			if (specMode == MeasureSpec.AT_MOST) {
				// 不能大于父容器给我的计算值
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * Uses the same rule as measureWidth on the vertical axis: one diameter plus top and bottom
	 * padding plus 1. Example: radius 9 with no padding gives 19, capped by specSize under
	 * AT_MOST.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		if (specMode == MeasureSpec.EXACTLY) {// 精确
			// 父容器要多大，我就给多大
			result = specSize;
		} else {
			// 计算需要的尺寸
			result = (int) (radius * 2 + getPaddingTop() + getPaddingBottom()
					+ 1f);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * There is no range check; the index is stored as given and only decides which dot matches in
	 * onDraw.
	 */
	public void setCurrentIndex(int selectedIndex) {
		this.currentIndex = selectedIndex;
		invalidate();
	}

	/**
	 * Only invalidates, so the measured size keeps the old count until something else requests a
	 * layout.
	 */
	public void setCount(int count) {
		this.count = count;
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		float width = getWidth();
		// Example: count 4, radius 9 and spacing 9 give 72 + 27 = 99 px, so in a 200 px wide view
		// x starts at 50.5 before the left padding is added.
		float length = (radius * 2f) * count + spacing * (count - 1);// 点总长度
		float x = (width - length) / 2;// 点起始横坐标
		// 逐个画点，选中的点用选中颜色
		for (int i = 0; i < count; i++) {
			if (i == currentIndex)
				paint.setColor(selectedColor);
			else
				paint.setColor(normalColor);
			// The centre of dot i sits one radius right of the start, and each next dot moves by a
			// diameter plus spacing; the vertical centre is half the height, found by integer
			// division.
			canvas.drawCircle(getPaddingLeft() + x + radius
					+ i * (spacing + radius + radius), getHeight() / 2, radius, paint);
		}

		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);// 必须保存
	}

}
