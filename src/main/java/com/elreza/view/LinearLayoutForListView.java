/*
 * Builds a non-scrolling list by adding one child view per adapter item to this LinearLayout, so
 * every item is laid out at once.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

	private BaseAdapter adapter;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void addItemViews(){
		int count = adapter.getCount();
		for(int i=0; i<count; i++){
			addView(adapter.getView(i, null, null), i);
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		// Existing children are removed first so that a repeated setAdapter replaces the rows
		// rather than appending them.
		removeAllViews();
		addItemViews();
	}

}
