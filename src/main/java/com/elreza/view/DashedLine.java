/*
 * Draws one horizontal dashed stroke along the top edge of the view. From StyleableIds.tripleAttrs
 * it reads index 0 as the colour (transparent by default), index 2 as the dash length and index 1
 * as the gap, each 4 px by default. The path is built at the first draw using the width at that
 * time, and the 3 px stroke is centred on y = 0.
 */
package com.elreza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

public class DashedLine extends View {

    private Paint paint;
    private Path path;

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.tripleAttrs);
        int lineColor = typedArray.getColor(0, Color.TRANSPARENT);
        int segWidth = typedArray.getDimensionPixelSize(2, 4);
        int segHeight = typedArray.getDimensionPixelSize(1, 4);

        paint = new Paint();
        paint.setStyle(Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setColor(lineColor);
        // The interval array repeats dash and gap, so with the defaults the pattern repeats every
        // 8 px; the phase of 1 shifts it by 1 px.
        paint.setPathEffect(new DashPathEffect(new float[]{segWidth, segHeight, segWidth, segHeight}, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built only once, so a later change in width does not change the line's length.
        if (path == null) {
            path = new Path();

            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
        }

        canvas.drawPath(path, paint);
    }
}
