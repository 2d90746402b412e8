/*
 * Radio button that, when its corner attribute is 1 or 2, paints a background with the left or
 * right corners rounded under the normal button drawing. A style of 0 draws nothing extra. Each
 * layout rebuilds an outer fill path and an inner path from the view size. When checked, the outer
 * shape is filled solid. When unchecked, the outer shape is filled grey and the inner path is
 * filled with a vertical gradient on top, offset so a one-pixel grey edge stays visible.
 */
package com.elreza.selective;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RadioButton;

import unnamed.AppUtils;
import unnamed.StyleableIds;

public class CornerRadioButton extends RadioButton {

	private Paint paint;
	private Rect bounds;
	private Path fillPath;
	private Path strokePath;

	private int checkedColor;
	private int uncheckedColor;
	private int gradientStart;
	private int gradientEnd;
	private Shader gradient;

	private int cornerStyle;
	private int cornerRadius;

	public CornerRadioButton(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		initAttributes(context, paramAttributeSet);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		bounds = new Rect();
		paint = new Paint();
		strokePath = new Path();
		fillPath = new Path();

		uncheckedColor = Color.parseColor("#ffacacac");
		gradientStart = Color.parseColor("#fff7f7f7");
		gradientEnd = Color.parseColor("#ffe4e4e4");
		checkedColor = Color.parseColor("#ffb1b2b4");

		cornerStyle = 0;
		// The radius starts at 8 dp converted to pixels; with no attributes the style stays 0.
		cornerRadius = AppUtils.dp2px(8.0F);

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					StyleableIds.firstSingleAttrs);
			// 1=left,2=right
			cornerStyle = typedArray.getInteger(0, 0);
			typedArray.recycle();
		}
	}

	private void drawBackground(Canvas canvas) {
		// Style 0 keeps the plain RadioButton look.
		if (cornerStyle == 0) {
			return;
		}

		if (isChecked()) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(checkedColor);
			canvas.drawPath(fillPath, paint);
		} else {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(uncheckedColor);
			canvas.drawPath(fillPath, paint);

			paint.reset();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(gradient);
			// save/restore keeps the offset from affecting the text that super.onDraw paints
			// afterwards.
			canvas.save();
			// Style 1's inner path, moved by (1,1), spans x 1..width and y 1..height-1, leaving
			// grey on the left, top and bottom. Style 2's, moved by (0,1), leaves grey on the
			// right, top and bottom.
			if (cornerStyle == 1) {
				canvas.translate(1, 1);
			} else if (cornerStyle == 2) {
				canvas.translate(0, 1);
			}
			canvas.drawPath(strokePath, paint);
			canvas.restore();
		}
	}

	protected void onDraw(Canvas canvas) {
		// The background goes first so the button and text are painted over it.
		drawBackground(canvas);
		super.onDraw(canvas);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Paths and gradient depend on the size, so they are rebuilt on every layout.
		updatePaths(right - left, bottom - top);
	}

	private void updatePaths(int width, int height) {
		bounds.set(0, 0, width, height);
		// The vertical gradient runs from the top (lighter) to the full height (darker).
		gradient = new LinearGradient(0, 0, 0, height, gradientStart,
				gradientEnd, Shader.TileMode.REPEAT);
		fillPath.reset();
		strokePath.reset();

		// 1=left,2=right
		if (cornerStyle == 1) {
			// Left-rounded shape: start after the top-left curve, run square along the right side,
			// then draw the bottom-left arc (90° to 180°) and the top-left arc (180° to 270°) in
			// squares of 2×radius. For example, a radius of 16 px uses 32×32 arc boxes.
			fillPath.moveTo(cornerRadius, 0);
			fillPath.lineTo(width, 0);
			fillPath.lineTo(width, height);
			fillPath.lineTo(cornerRadius, height);
			fillPath.arcTo(new RectF(0, height - cornerRadius * 2,
					cornerRadius * 2, height), 90, 90);
			fillPath.lineTo(0, cornerRadius);
			fillPath.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2),
					180, 90);
			fillPath.close();

			// inner path: 1px narrower and 2px shorter
			width -= 1;
			height -= 2;

			strokePath.moveTo(cornerRadius, 0);
			strokePath.lineTo(width, 0);
			strokePath.lineTo(width, height);
			strokePath.lineTo(cornerRadius, height);
			strokePath.arcTo(new RectF(0, height - cornerRadius * 2,
					cornerRadius * 2, height), 90, 90);
			strokePath.lineTo(0, cornerRadius);
			strokePath.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2),
					180, 90);
			strokePath.close();
		} else if (cornerStyle == 2) {
			// Right-rounded shape: square left side, with arcs at the top-right (-90° to 0°) and
			// bottom-right (0° to 90°) corners.
			fillPath.moveTo(0, 0);
			fillPath.lineTo(width - cornerRadius, 0);
			fillPath.arcTo(new RectF(width - cornerRadius * 2, 0, width,
					cornerRadius * 2), -90, 90);
			fillPath.lineTo(width, height - cornerRadius);
			fillPath.arcTo(new RectF(width - cornerRadius * 2, height
					- cornerRadius * 2, width, height), 0, 90);
			fillPath.lineTo(0, height);
			fillPath.lineTo(0, 0);
			fillPath.close();

			// inner path: 1px narrower and 2px shorter
			width -= 1;
			height -= 2;

			strokePath.moveTo(0, 0);
			strokePath.lineTo(width - cornerRadius, 0);
			strokePath.arcTo(new RectF(width - cornerRadius * 2, 0, width,
					cornerRadius * 2), -90, 90);
			strokePath.lineTo(width, height - cornerRadius);
			strokePath.arcTo(new RectF(width - cornerRadius * 2, height
					- cornerRadius * 2, width, height), 0, 90);
			strokePath.lineTo(0, height);
			strokePath.lineTo(0, 0);
			strokePath.close();
		}
	}
}
