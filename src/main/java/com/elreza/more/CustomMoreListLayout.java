/*
 * Gives each even-indexed child a background that shows a highlight only while the child is
 * enabled and pressed, and picks the highlight's shape from the child's position. The work is
 * redone after every layout pass, once the superclass has placed the children, so the backgrounds
 * follow changes in child count and visibility.
 */
package com.elreza.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wwt.hotel.R;

public class CustomMoreListLayout extends LinearLayout {

	public CustomMoreListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int count = this.getChildCount();

		// With no children, nothing is decorated and the four drawables are not loaded.
		if (count > 0) {

			Drawable bgdwbl = getResources().getDrawable(
					R.drawable.more_list_item_bg_focused_corner);
			Drawable bgdwl = getResources().getDrawable(
					R.drawable.more_list_item_bg_focused_corner_t);
			Drawable bgdwbr = getResources().getDrawable(
					R.drawable.more_list_item_bg_focused_corner_b);
			Drawable bgdw = getResources().getDrawable(
					R.drawable.more_list_item_bg_focused_rect);

			for (int i = 0; i < count; i++) {
				View childView = this.getChildAt(i);

				StateListDrawable listDrawable;
				// Only even-indexed children get a pressed background
				if (i % 2 == 1)
					continue;

				listDrawable = new StateListDrawable();

				// A child that is both first and last gets the drawable rounded at both ends. So
				// does the third of three children when the first is GONE: with count 3 and child
				// 0 hidden, child 2 is the only decorated child left showing.
				if ((i == 0 && i == count - 1)
						|| (count == 3 && i == 2 && getChildAt(0)
								.getVisibility() == View.GONE)) {
					listDrawable.addState(
							new int[] { android.R.attr.state_enabled,
									android.R.attr.state_pressed }, bgdwbl);
				} else if (i == 0)
					listDrawable.addState(
							new int[] { android.R.attr.state_enabled,
									android.R.attr.state_pressed }, bgdwl);
				else if (i == count - 1)
					listDrawable.addState(
							new int[] { android.R.attr.state_enabled,
									android.R.attr.state_pressed }, bgdwbr);
				else
					listDrawable.addState(
							new int[] { android.R.attr.state_enabled,
									android.R.attr.state_pressed }, bgdw);

				// Only the enabled-and-pressed state is added, so in any other state the
				// StateListDrawable matches nothing and the child shows no background.
				childView.setBackgroundDrawable(listDrawable);
			}
		}

	}

}
