/*
 * Measures its height with AT_MOST and a very large size so ListView measures every row and
 * reports the full content height, which lets it sit inside a scrolling parent.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FillScrollListView extends ListView {

    public FillScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the bits MeasureSpec leaves for size, since
        // the top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
