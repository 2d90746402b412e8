/*
 * A ListView with a pull-to-refresh header and a load-more footer. initView inflates the header
 * and hides it with a negative top padding equal to its measured height. onTouchEvent measures the
 * drag from where a pull began while the first visible position was 0 and moves refreshState
 * between 3 (idle), 1 (pulling), 0 (release to refresh) and 2 (refreshing), and updateHeaderState
 * applies each state's arrow, progress bar, text and padding. Releasing in state 0 enters state 2
 * and calls refreshListener, and the header stays open until finishRefresh returns to state 3. An
 * optional overlayView follows the header padding with a 120dp offset.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wwt.hotel.R;

import unnamed.AppUtils;
import unnamed.OnBackListener;

public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    private LayoutInflater layoutInflater;
    private LinearLayout headView;
    private TextView headState;
    private ImageView headArrow;
    private ProgressBar headProgress;
    /**
     * Set when state 1 turns into 0, where the arrow rotates up; the next return to state 1 plays
     * the downward rotation and clears it.
     */
    private boolean arrowNeedsFlip;
    /**
     * True once a drag has started while the list was at the top; pullStartY is recorded at that
     * moment.
     */
    private boolean isPulling;
    private LinearLayout overlayView;
    private int pullStartY;
    /**
     * First visible position, kept by onScroll; the header is position 0, so a pull can only begin
     * when this is 0.
     */
    private int scrollTop;
    /**
     * When true, onTouchEvent returns false at once and the list ignores all touches.
     */
    private boolean touchDisabled = false;
    // 0: 松开刷新, 1: 下拉刷新, 2: 正在刷新, 3: 默认
    public int refreshState = 3;
    public boolean pullEnabled = true;
    /**
     * Measured once in initView; used to hide the header and as the pull threshold.
     */
    private int headHeight;
    private int headWidth;
    public OnBackListener refreshListener;
    View footerView;
    ProgressBar footerProgress;
    TextView footerInfo;
    View footerDivider;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化下拉刷新，加载更多布局
     *
     * @param context
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // 下拉刷新
        headView = (LinearLayout) layoutInflater.inflate(R.layout.scroll_head_refresh, null);
        headArrow = (ImageView) headView.findViewById(R.id.head_arrowImageView);
        headProgress = (ProgressBar) headView.findViewById(R.id.head_progressBar);
        headState = (TextView) headView.findViewById(R.id.head_state);

        // The header is not laid out yet, so it is measured by hand to learn its height before
        // hiding it.
        measureView(headView);
        headHeight = headView.getMeasuredHeight();
        headWidth = headView.getMeasuredWidth();
        // A negative top padding of the full height pushes the header's content out of view.
        setHeaderPadding(-1 * headHeight);

        // 加载更多
        footerView = layoutInflater.inflate(R.layout.list_foot, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.list_foot_progress);
        footerProgress.setVisibility(View.GONE);
        footerInfo = (TextView) footerView.findViewById(R.id.footinfo);
        footerInfo.setVisibility(View.GONE);

        this.addHeaderView(headView);
        // Added with isSelectable false so the footer row cannot be clicked or selected.
        this.addFooterView(footerView, null, false);
        this.setOnScrollListener(this);

        // 箭头向上转向动画
        flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(500);
        // setFillAfter keeps the arrow at its end angle; the two rotations undo each other over
        // the same 500 ms.
        flipUpAnimation.setFillAfter(true);

        // 箭头向下转向动画
        flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(500);
        flipDownAnimation.setFillAfter(true);
    }

    /**
     * 手动计算HeaderView的高度
     *
     * @param child
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so the width is left unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        // A positive layout height is used exactly; otherwise the height is UNSPECIFIED and the
        // view takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 更新各个状态
     */
    private void updateHeaderState() {
        // Only states 2 and 3 set the padding themselves; in states 0 and 1 onTouchEvent sets it
        // from the drag distance after this runs.
        switch (refreshState) {
            case 0:
                pullEnabled = false;
                headArrow.setVisibility(View.VISIBLE);
                headProgress.setVisibility(View.GONE);
                headState.setVisibility(View.VISIBLE);
                headArrow.clearAnimation();
                headArrow.startAnimation(flipUpAnimation);
                headState.setText("松开刷新");
                break;

            case 1:
                pullEnabled = false;
                headProgress.setVisibility(View.GONE);
                headState.setVisibility(View.VISIBLE);
                headArrow.clearAnimation();
                headArrow.setVisibility(View.VISIBLE);
                if (arrowNeedsFlip) {
                    arrowNeedsFlip = false;
                    headArrow.clearAnimation();
                    headArrow.startAnimation(flipDownAnimation);
                }
                headState.setText("下拉刷新");
                break;

            case 2:
                pullEnabled = false;
                setHeaderPadding(0);
                headProgress.setVisibility(View.VISIBLE);
                headArrow.clearAnimation();
                headArrow.setVisibility(View.GONE);
                headState.setText("正在刷新");
                break;

            case 3:
                pullEnabled = false;
                setHeaderPadding(-1 * headHeight);
                headProgress.setVisibility(View.GONE);
                headArrow.clearAnimation();
                // Restores the default arrow image and collapses the header to its hidden padding.
                headArrow.setImageResource(R.drawable.icon_refresh_default);
                headState.setText("下拉刷新");
                break;
        }
    }

    /**
     * 设置顶部留白
     *
     * @param top 留白大小
     */
    private void setHeaderPadding(int top) {
        headView.setPadding(0, top, 0, 0);
        if (overlayView != null) {
            // The overlay sits 120dp below the header's top padding; for example a hidden header
            // with height 80 px gives the overlay -80 plus the pixel value of 120dp.
            overlayView.setPadding(0, top + AppUtils.dp2px(120), 0, 0);
        }
        headView.invalidate();
    }

    /**
     * 刷新状态回调接口
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onBack();
        }
    }

    /**
     * 刷新结束
     */
    public void finishRefresh() {
        refreshState = 3;
        updateHeaderState();
    }

    /**
     * 滚动位置
     *
     * @param scrollTop
     */
    public void setFirstVisibleItem(int scrollTop) {
        // The next onScroll call overwrites this value.
        this.scrollTop = scrollTop;
    }

    /**
     * 设置刷新listener
     *
     * @param refreshListener
     */
    public void setRefreshListener(OnBackListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 设置头部布局
     *
     * @param overlayView
     */
    public void setOverlayView(LinearLayout overlayView) {
        this.overlayView = overlayView;
        if (overlayView != null) {
            // The initial padding assumes the header is hidden, matching
            // setHeaderPadding(-headHeight).
            overlayView.setPadding(0, -1 * headHeight + AppUtils.dp2px(120), 0, 0);
            this.overlayView.invalidate();
        }
    }

    /**
     * 刷新方法，通过修改header高度展开
     */
    /**
     * Shows the refreshing header without notifying the listener, for a caller that starts the
     * load itself.
     */
    public void notifyChanged() {
        refreshState = 2;
        updateHeaderState();
    }

    public void beginRefresh() {
        // Opens the header in the refreshing state and notifies the listener without any touch.
        refreshState = 2;
        updateHeaderState();
        notifyRefresh();

        // 切换一次stackFromBottom，使列表重新布局
        if (!isStackFromBottom()) {
            setStackFromBottom(true);
        }
        // Whatever its earlier value, stackFromBottom ends up false after this step.
        setStackFromBottom(false);
    }

    /**
     * FooterView
     */
    public void setFooterVisibility(int visibility) {
        // Only the progress bar and the info text change; the footer view itself stays in the
        // list.
        footerProgress.setVisibility(visibility);
        footerInfo.setVisibility(visibility);
    }

    /**
     * 加载更多，添加分隔符
     */
    public void addFooterDivider() {
        // The divider view is created once and then reused by later calls.
        if (footerDivider == null) {
            footerDivider = new View(getContext());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            footerDivider.setLayoutParams(layoutParams);
            footerDivider.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.list_divider_line));
        }
        this.addFooterView(footerDivider, null, false);
    }

    /**
     * 加载更多，分隔符可见性
     *
     * @param visibility
     */
    public void setFooterDividerVisibility(int visibility) {
        if (footerDivider != null) {
            footerDivider.setVisibility(visibility);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps scrollTop current so pulls start only when the header row is the first visible
        // position.
        this.scrollTop = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull starts on touch-down only when the list is already at the top and no pull
                // is running.
                if (scrollTop == 0 && !isPulling) {
                    // 在刚刚开始第一次下拉的时候会先走这里
                    pullStartY = (int) event.getY();
                    isPulling = true;
                }
                pullEnabled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release or cancel, state 1 collapses back to 3 and state 0 becomes 2 and
                // notifies; a running refresh (2) is left as it is.
                if (refreshState != 2) {
                    if (refreshState == 3) {
                    }
                    if (refreshState == 1) {
                        refreshState = 3;
                        updateHeaderState();
                    }
                    if (refreshState == 0) {
                        refreshState = 2;
                        updateHeaderState();
                        notifyRefresh();
                    }
                }
                isPulling = false;
                arrowNeedsFlip = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int pullCurrentY = (int) event.getY();
                // A pull can also begin mid-gesture once the list reaches the top; the start point
                // is the current y, so the distance starts at 0.
                if (!isPulling && scrollTop == 0) {
                    isPulling = true;
                    pullStartY = pullCurrentY;
                }
                if (refreshState != 2 && isPulling) {
                    // The checks run one after another on the updated state, so one move event can
                    // pass through several of them.
                    if (refreshState == 0) {
                        if ((pullCurrentY - pullStartY) / 3 < headHeight && (pullCurrentY - pullStartY) > 0) {
                            refreshState = 1;
                            updateHeaderState();
                        } else if (pullCurrentY - pullStartY <= 0) {
                            refreshState = 3;
                            updateHeaderState();
                        }
                    }
                    if (refreshState == 1) {
                        if ((pullCurrentY - pullStartY) / 3 >= headHeight) {
                            refreshState = 0;
                            arrowNeedsFlip = true;
                            updateHeaderState();
                        } else if (pullCurrentY - pullStartY <= 0) {
                            refreshState = 3;
                            updateHeaderState();
                        }
                    }
                    if (refreshState == 3 && pullCurrentY - pullStartY > 10) {
                        refreshState = 1;
                        updateHeaderState();
                    }
                    if (refreshState == 1) {
                        setHeaderPadding((pullCurrentY - pullStartY) / 3 - headHeight / 1);
                        // Returning false without calling super keeps ListView from scrolling
                        // while the header is being pulled.
                        return false;
                    }
                    if (refreshState == 0) {
                        setHeaderPadding((pullCurrentY - pullStartY) / 3 - headHeight);
                        headView.invalidate();
                        return false;
                    }
                }

                break;
        }
        // Gestures that are not pulls are handled as normal ListView touches.
        return super.onTouchEvent(event);
    }
}
