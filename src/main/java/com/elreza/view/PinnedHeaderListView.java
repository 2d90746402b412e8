/*
 * Keeps a header view drawn over the top of the list, and lets the adapter decide for the first
 * visible position whether it is hidden, pinned or pushed up by the next group. onMeasure measures
 * the header and onLayout places it at the top, then calls configureHeader. dispatchDraw draws it
 * after the rows. The adapter given to setAdapter must implement ItemLayoutCallback, or the cast
 * throws ClassCastException.
 */
package com.elreza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Config;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ItemLayoutCallback;

public class PinnedHeaderListView extends ListView
{
	private boolean headerVisible;
	private View header;
	private ItemLayoutCallback adapter;
	private int headerWidth;
	private int headerHeight;
	
	public PinnedHeaderListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public PinnedHeaderListView(Context context, AttributeSet attrs, int defstyle)
	{
		super(context, attrs, defstyle);
	}
	
	/**
	 * onLayout calls this with the first visible position; mode 2 reads child 0, so the list needs
	 * at least one child then.
	 */
	public void configureHeader(int postion)
	{
		if (header != null)
		{
			if(Config.DEBUG)
			{
				System.out.println("postion"+postion);
			}
			// Mode codes from measureItem are 0 to hide, 1 to pin at full alpha and 2 to push; any
			// other value leaves headerVisible unchanged.
			switch (adapter.measureItem(postion))
			{
			case 0:// 不显示头部
				headerVisible = false;
				break;
			case 1:// 固定头部
				adapter.layoutItem(header,postion, 255);
				if (header.getTop() != 0)
				{
					header.layout(0, 0, headerWidth, headerHeight);
				}
				headerVisible = true;
				break;
			case 2:// 头部被下一组推出
				// The bottom of the first visible row is where the next group starts.
				int nextHeight = getChildAt(0).getBottom();
				int headHeight = header.getHeight();

				if (nextHeight < headHeight)
				{
					int offset = nextHeight - headHeight;
					// Alpha follows how much of the header still shows. Example: header 100 px and
					// row bottom at 40 give an offset of -60 and alpha 255*40/100 = 102.
					int alpha = 255 * (headHeight + offset) / headHeight;
					adapter.layoutItem(header, postion,alpha);
					if (header.getTop() != offset)
					{
						header.layout(0, offset, headerWidth,headerHeight + offset);
					}
				}
				else
				{
					adapter.layoutItem(header,postion, 255);
					if (header.getTop() != 0)
					{
						header.layout(0, 0, headerWidth, headerHeight);
					}
				}
				headerVisible = true;
				break;
			}
		}
	}
	
	public void setHeader(View header)
	{
		// 添加头部
		this.header = header;
		if (this.header != null)
			setFadingEdgeLength(0);
		// requestLayout makes onMeasure and onLayout run again, so the new header is measured and
		// placed.
		requestLayout();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		/**
		 * 绘制头部
		 */
		if (headerVisible)
		{
			// Drawn after super.dispatchDraw so it lies on top of the rows.
			drawChild(canvas, header, getDrawingTime());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if (header != null)
		{
			// 布局头部
			header.layout(0, 0, headerWidth, headerHeight);
			// 配置头部
			configureHeader(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (header != null)
		{
			// 测量
			measureChild(header, widthMeasureSpec, heightMeasureSpec);
			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
		}

	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		super.setAdapter(adapter);
		this.adapter = (ItemLayoutCallback) adapter;
	}

}
