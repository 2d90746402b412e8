/*
 * ScrollView with a pull-to-refresh header: initHeader puts the inflated header, and later any
 * view passed to addContentView, into one vertical container, and hides the header with a negative
 * top padding equal to its height. After setRefreshListener, onTouchEvent runs a state machine
 * over done, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, driven by the drag distance
 * divided by three. updateHeader redraws the arrow, spinner and text for the current state and
 * calls a different stateListener method for each. Releasing in RELEASE_To_REFRESH calls the
 * LoadListener, and the caller must then call onRefreshComplete to hide the header again.
 * onScrollChanged compares the scroll position with pullPosition to tell scrollListener when
 * content is scrolled past or back.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Config;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wwt.hotel.R;

import unnamed.GalleryNavigationListener;
import unnamed.LoadListener;
import unnamed.ScrollPositionListener;

public class MyScroll extends ScrollView {
	/**
	 * 定义下拉刷新的状态
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int done = 3;
	/**
	 * While state is END, as with REFRESHING, touch moves and releases do not change the state.
	 */
	private final static int END = 4;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	/**
	 * 定义特殊情况标志
	 */
	private boolean refreshEnabled;// 是否刷新
	private int state;// 状态
	/**
	 * Set when a drag crosses into RELEASE_To_REFRESH, so that a later drop back to
	 * PULL_To_REFRESH plays rotateDown and calls onNext once.
	 */
	private boolean releaseArmed;// 是否从松开刷新状态退回
	/**
	 * Marks that this move event was handled as a header drag, so onTouchEvent consumes it instead
	 * of scrolling.
	 */
	private boolean pulled;// 本次move是否处理了下拉
	private boolean touching;// 是否已经触发touch事件
	private int downY;// down动作事件的Y坐标
	/**
	 * Scroll offset that onScrollChanged compares against; notifyRefresh and onRefreshComplete
	 * move it by the header height.
	 */
	private int pullPosition;// 滚动位置的分界，用于通知滚动监听

	ScrollPositionListener scrollListener;

	/**
	 * 定义显示下拉刷新的各个状态的View
	 */
	private LinearLayout container;
	private LinearLayout headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;

	/**
	 * 保存头部高度和总宽度
	 */
	private int headerHeight;
	private int headerWidth;
	/**
	 * Only switches the header between visible and invisible; the padding logic still runs either
	 * way.
	 */
	private boolean headerHidden = false;
	private TextView stateText;// 显示下拉刷新不同状态的TEXT

	private LoadListener refreshListener;
	private GalleryNavigationListener stateListener;

	public MyScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public MyScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	// 初始化下拉刷新的头部view
	private void initHeader(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		container.setOrientation(LinearLayout.VERTICAL);
		headerView = (LinearLayout) inflater.inflate(R.layout.scroll_head_refresh, null);

		arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		stateText = (TextView) headerView.findViewById(R.id.head_state);

		// 填充头部view的大小
		measureView(headerView);
		// The header is measured by hand before it is attached, because its height is needed now,
		// both as the hide offset and as the pull threshold.
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// 设置内边距,使不扩展view的大小情况下，隐藏它
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		if (Config.DEBUG)
			Log.i("size", "width:" + headerWidth + " height:" + headerHeight);

		container.addView(headerView);
		// 将容器加入到ScrollView中
		addView(container);

		// 向上旋转动画
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(500);
		// fillAfter keeps the arrow in its rotated position after the animation ends; rotateDown
		// below is set up the same way to turn it back.
		rotateUp.setFillAfter(true);

		// 向下旋转动画
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(500);
		rotateDown.setFillAfter(true);

		// Pull handling stays off until setRefreshListener sets refreshEnabled.
		state = done;
		refreshEnabled = false;
		pulled = false;
	}

	// 更新头部view
	private void updateHeader() {
		if (!headerHidden) {
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			stateText.setText("松开刷新");
			if (stateListener != null) {
				stateListener.onScrollStart();
			}
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			stateText.setText("下拉刷新");
			if (stateListener != null) {
				stateListener.onScrollEnd();
			}
			// Only a drag that reached RELEASE_To_REFRESH during this gesture sets releaseArmed,
			// so the arrow rotates back only after it was flipped.
			if (releaseArmed) {
				releaseArmed = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
				if (stateListener != null) {
					stateListener.onNext();
				}
			}
			break;
		case REFRESHING:
			// Zero top padding shows the whole header for as long as the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			stateText.setText("正在刷新");
			if (stateListener != null) {
				stateListener.onItemChanged();
			}
			if (Config.DEBUG)
				Log.i("lkf", "当前状态,正在刷新...");
			break;
		case done:
			// Restoring the negative padding hides the header again, whatever the drag had left it
			// at.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.icon_refresh_default);
			stateText.setText("下拉刷新");
			if (stateListener != null) {
				stateListener.onPrevious();
			}
			if (Config.DEBUG)
				Log.i("lkf", "当前状态，done");
			break;
		default:
			break;
		}
	}

	/**
	 * 测量子view的大小
	 * 
	 * @param child
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is unspecified with size 0, so the width is unconstrained unless the
		// params give an exact width.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	// 通知放开刷新
	private void notifyRefresh() {
		// The header stays visible while refreshing, so the scroll boundary moves down by its
		// height; onRefreshComplete subtracts the same height.
		if (this.refreshListener != null) {
			this.refreshListener.onLoad();
			// 分界位置加上头部高度
			this.setPullPosition(pullPosition + headerHeight);
		}
	}

	// 完成下拉刷新操作
	public void onRefreshComplete() {
		// Moves to done, hides the header, scrolls to the top and takes back the header height
		// that notifyRefresh added to pullPosition.
		state = done;
		updateHeader();
		invalidate();
		scrollTo(0, 0);
		this.setPullPosition(pullPosition - headerHeight);
	}

	public void setPullPosition(int pullPosition) {
		this.pullPosition = pullPosition;
	}

	public void setRefreshListener(LoadListener refreshListener) {
		this.refreshListener = refreshListener;
		// Setting a listener is what switches on pull handling in onTouchEvent.
		refreshEnabled = true;
	}

	public void addContentView(View view) {
		// Content goes into the container under the header, since a ScrollView holds only its one
		// container child.
		container.addView(view);
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	@Override
	protected int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Example with pullPosition 300: t 350 calls onScrolledPast and t 200 calls
		// onScrolledBack; with pullPosition 0 and t 0 neither is called.
		if (scrollListener != null) {
			if (t >= pullPosition && t > 0)
				scrollListener.onScrolledPast();
			else if (t < pullPosition)
				scrollListener.onScrolledBack();
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts on down only when the content is already at the top, so a pull
				// measures distance from the touch point.
				if (getScrollY() == 0 && !touching) {
					touching = true;
					downY = (int) event.getY();
					if (Config.DEBUG)
						Log.i("lkf", "在down时候记录当前位置‘");
				}
				break;

			case MotionEvent.ACTION_UP:
				// Release from PULL_To_REFRESH cancels back to done; release from
				// RELEASE_To_REFRESH starts refreshing and notifies the listener.
				if (state != REFRESHING && state != END) {

					if (state == PULL_To_REFRESH) {
						state = done;
						updateHeader();
						if (Config.DEBUG)
							Log.i("lkf", "由下拉刷新状态，到done状态");
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						updateHeader();
						notifyRefresh();
						if (Config.DEBUG)
							Log.i("lkf", "由松开刷新状态，到done状态");
					}
				}
				// Every release ends the gesture, so the next down or move must re-arm tracking.
				touching = false;
				releaseArmed = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) event.getY();
				// If the content reaches the top during a drag, tracking starts here and the pull
				// is measured from this point.
				if (!touching && this.getScrollY() == 0) {
					if (Config.DEBUG)
						Log.i("lkf", "在move时候记录下位置");
					touching = true;
					downY = moveY;
				}
				if (state != REFRESHING && touching && state != END) {
					if (state == RELEASE_To_REFRESH) {
						pulled = true;

						// 向上滑动
						if (((moveY - downY) / 3 < headerHeight) && (moveY - downY > 0)) {
							state = PULL_To_REFRESH;
							updateHeader();
							if (Config.DEBUG)
								Log.i("lkf", "由松开刷新状态转变到下拉刷新状态");
						}
						// 一下子推到顶了
						else if (moveY - downY <= 0) {
							state = done;
							updateHeader();
							if (Config.DEBUG)
								Log.i("lkf", "由松开刷新状态转变到done状态");
						}
					}
					if (state == PULL_To_REFRESH) {
						pulled = true;
						// 下拉到可以松开刷新的时候
						if ((moveY - downY) / 3 >= headerHeight) {
							state = RELEASE_To_REFRESH;
							releaseArmed = true;
							updateHeader();
							if (Config.DEBUG)
								Log.i("lkf", "由done或者下拉刷新状态转变到松开刷新");
						}
						// 上推到顶了
						else if (moveY - downY <= 0) {
							state = done;
							updateHeader();
							if (Config.DEBUG)
								Log.i("lkf", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// done状态下
					if (state == done && (moveY - downY) > 0) {
						state = PULL_To_REFRESH;
						updateHeader();
					}

					// 更新头部的size
					if (state == PULL_To_REFRESH) {
						// Example with header height 60 and a drag of 90: padding is -30, so half
						// the header shows.
						headerView.setPadding(0, -1 * headerHeight + (moveY - downY) / 3, 0, 0);
					}
					if (state == RELEASE_To_REFRESH) {
						headerView.setPadding(0, (moveY - downY) / 3 - headerHeight, 0, 0);
					}

					// 如果下拉头可见，屏蔽触摸行为
					if (pulled) {
						pulled = false;
						return true;
					}
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

}
