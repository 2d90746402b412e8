/*
 * On each touch-down over a row, picks the pressed-state selector by the row's position so the
 * highlight follows a rounded-corner list: fully rounded for a single row, top-rounded for the
 * first, bottom-rounded for the last and a plain shape for the rest. The interception decision
 * itself is left to ListView.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wwt.hotel.R;

public class CornerListView extends ListView {

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int itemNumber = pointToPosition(x, y);
			if (itemNumber != AdapterView.INVALID_POSITION) {
				if (itemNumber == 0) {
					// A row that is both first and last (count 1) needs all four corners rounded.
					if (itemNumber == (getAdapter().getCount() - 1)) {
						setSelector(R.drawable.app_list_corner_round);
					} else {
						setSelector(R.drawable.app_list_corner_round_top);
					}
				} else if (itemNumber == getAdapter().getCount() - 1) {
					setSelector(R.drawable.app_list_corner_round_bottom);
				} else {
					setSelector(R.drawable.app_list_corner_shape);
				}
			}
			break;

		}
		return super.onInterceptTouchEvent(ev);
	}

}
