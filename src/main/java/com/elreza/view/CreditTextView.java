/*
 * A TextView subclass that adds no behaviour of its own and only exposes the two layout
 * constructors.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CreditTextView extends TextView {

	public CreditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CreditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
