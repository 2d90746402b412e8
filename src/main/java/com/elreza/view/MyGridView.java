/*
 * GridView whose height is not limited by its parent, so it measures tall enough to show every
 * row, for example inside a scrolling container.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 扩展GridView,重写onMeasure使得GridView高度自适应
 */
public class MyGridView extends GridView {
	public MyGridView(Context context,AttributeSet attrs){
		super(context, attrs);
	}
	
	public MyGridView(Context context,AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
	}
	
	@Override
 	public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// 不限制高度，使所有行都展开显示
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		// The replacement spec uses MAX_VALUE shifted right by two because a measure spec keeps
		// its mode in the top two bits, so a larger size would overwrite the mode.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
	}
}
