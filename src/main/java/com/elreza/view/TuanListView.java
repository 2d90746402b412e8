/*
 * Extends ListView with a pull-down refresh header and a footer. The header is measured once, then
 * hidden by a negative bottom padding equal to its height. onTouchEvent moves refreshState through
 * 3 (rest), 1 (pulling), 0 (armed) and 2 (refreshing) from half the drag distance, and
 * updateHeaderState draws each state. moveHeader moves the category label, the content and the
 * background image along with the pull. Releasing while armed calls refreshListener, and the
 * header returns to rest only through finishRefresh.
 */
package com.elreza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

import unnamed.AppUtils;
import unnamed.PullRefreshListener;

public class TuanListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * While true, onTouchEvent returns false without passing events to ListView; only its initial
     * value is set in this class.
     */
    private boolean touchLocked = false;

    /** 头部栏布局 */
    private LinearLayout headerView; // 拉下刷新部分布局

    /** 背景图 */
    public AsyncImageView backgroundImage;

    /**
     * Label in the header that moveHeader moves by changing its top margin.
     */
    private TextView categoryName;

    /** 箭头图标 */
    private ImageView arrowImage;

    /** 刷新状态 */
    private TextView statusText;

    /** 下拉进度 */
    private ProgressBar headerProgress;

    /** 尾部布局 */
    View footerView;

    /** 尾部信息 */
    TextView footerInfo;

    /** 底部进度 */
    ProgressBar footerProgress;

    private LayoutInflater inflater;

    /** 拉下刷新距离 */
    public int refreshDistance = 200;

    /** 刷新状态 */
    public int refreshState = 3;

    /** 启用拉下刷新 */
    public boolean pullEnabled = true;

    /** 内容布局 */
    private LinearLayout contentLayout;

    /** 提示布局 */
    private RelativeLayout tipLayout;

    /** 附加布局 */
    private RelativeLayout extraLayout;

    /**
     * Set by onScroll; a drag can start only while this is 0, that is, while the header row is the
     * first visible row.
     */
    private int firstVisible;

    /**
     * Turns the arrow up when the pull arms; fillAfter keeps it pointing up.
     */
    private RotateAnimation flipUpAnimation;

    /** 翻转动画 */
    private RotateAnimation flipDownAnimation;

    /** 消失动画 */
    private Animation fadeAnimation;

    /**
     * Set on arming, so that dropping back to pulling plays flipDownAnimation only once.
     */
    private boolean flipPending;

    /**
     * True while a pull gesture is tracked; cleared on ACTION_UP and ACTION_CANCEL.
     */
    private boolean dragging;

    /**
     * Touch y where the drag began; the pull distance used everywhere is (y - startY) / 2.
     */
    private int startY;

    /** 提示图标 */
    private ImageView tipImage;

    /**
     * initViews runs here, so the header and footer are added before any adapter is set.
     */
    public TuanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /** 刷新回调 */
    public PullRefreshListener refreshListener;

    /**
     * Minus the measured header height; a header 150px tall gives -150, and that bottom padding
     * collapses it.
     */
    private int headerPadding = 0;

    /**
     * Rest position passed to moveHeader; assigned only in initViews, equal to headerPadding.
     */
    private int headerOffset = 0;

    /** headerView更新状态 */
    private void updateHeaderState() {
        // Every branch clears pullEnabled; only ACTION_DOWN sets it true again.
        switch (refreshState) {
            case 0: // 放开刷新
                pullEnabled = false;
                arrowImage.setVisibility(View.VISIBLE);
                headerProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(flipUpAnimation);
                statusText.setText("松开刷新");
                break;

            case 1: // 下拉刷新
                pullEnabled = false;
                headerProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // flipPending is true only after arming, so the down flip plays only when
                // returning from the armed state.
                if (flipPending) {
                    flipPending = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipDownAnimation);
                }
                statusText.setText("下拉刷新");
                break;

            case 2: // 正在刷新
                pullEnabled = false;
                // The refreshing state collapses the header to its rest padding and position,
                // leaving only the progress bar and text to change.
                headerView.setPadding(0, 0, 0, headerPadding);
                moveHeader(headerOffset);
                headerView.invalidate();
                headerProgress.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.INVISIBLE);
                statusText.setText("正在刷新");
                break;

            case 3: // reset
                pullEnabled = false;
                headerView.setPadding(0, 0, 0, headerPadding); // 回置
                moveHeader(headerOffset);
                headerView.invalidate();
                headerProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                // Restores the arrow image and hides the tip layout that was shown when the pull
                // began.
                arrowImage.setImageResource(R.drawable.icon_pullrefresh); // 箭头初始化
                statusText.setText("下拉刷新");
                tipLayout.setVisibility(View.GONE);
                tipImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private LinearLayout.LayoutParams categoryParams;

    private LinearLayout.LayoutParams imageParams;

    /**
     * 更新分类名和封面位置
     */
    private void moveHeader(int topMargin) {
        // The label's LayoutParams are created once and reused on every move.
        if (categoryParams == null) {
            categoryParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    AppUtils.dp2px(40.0F));
        }
        categoryParams.setMargins(0, topMargin, 0, 0);
        categoryName.setLayoutParams(categoryParams);
        // Content top padding is topMargin plus twice the distance from rest: with headerOffset
        // -150, topMargin -100 gives -100 + 100 = 0, and topMargin -50 gives -50 + 200 = 150.
        contentLayout.setPadding(0, topMargin + Math.abs(headerOffset - topMargin) * 2, 0, 0);

        // The image moves only after layout has given it a width; its LayoutParams keep the size
        // it had when they were first made.
        if (backgroundImage.getWidth() > 0) {
            if (imageParams == null) {
                imageParams = new LinearLayout.LayoutParams(backgroundImage.getWidth(),
                        backgroundImage.getHeight());
            }
            // At rest the image sits 60dp up. Otherwise it follows half of topMargin but rises no
            // higher than that: at density 2, topMargin -100 gives -50 and -300 gives -150,
            // clamped to -120. The shift rounds down on odd negatives (-101 >> 1 is -51).
            if (headerOffset == topMargin) {
                imageParams.setMargins(0, -AppUtils.dp2px(60.0F), 0, 0);
            } else {
                if (topMargin >> 1 >= -AppUtils.dp2px(60.0F)) {
                    imageParams.setMargins(0, topMargin >> 1, 0, 0);
                } else {
                    imageParams.setMargins(0, -AppUtils.dp2px(60.0F), 0, 0);
                }
            }
            backgroundImage.setLayoutParams(imageParams);
        }
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        // 增加头
        headerView = (LinearLayout) inflater.inflate(R.layout.head_pullrefresh, null);
        categoryName = (TextView) headerView.findViewById(R.id.catagoryname);
        backgroundImage = (AsyncImageView) headerView.findViewById(R.id.img_backgroud);
        contentLayout = (LinearLayout) headerView.findViewById(R.id.head_content);
        tipLayout = (RelativeLayout) headerView.findViewById(R.id.head_tip);
        arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
        statusText = (TextView) headerView.findViewById(R.id.head_state);
        tipImage = (ImageView) headerView.findViewById(R.id.head_tip_image);
        // Measured before any layout pass so that the header height is known here.
        measureView(headerView);
        headerPadding = -headerView.getMeasuredHeight();
        headerOffset = headerPadding;
        headerView.setPadding(0, 0, 0, headerPadding);
        // 增加脚
        footerView = inflater.inflate(R.layout.list_foot, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.list_foot_progress);
        footerProgress.setVisibility(View.GONE);
        footerInfo = (TextView) footerView.findViewById(R.id.footinfo);
        footerInfo.setVisibility(View.GONE);
        addHeaderView(headerView);
        // The footer is added as not selectable; its progress bar and text start hidden.
        addFooterView(footerView, null, false);

        // ListView holds one scroll listener, so another setOnScrollListener call would replace
        // this one and stop firstVisible from updating.
        setOnScrollListener(this);
        // 箭头从0度转到-180度，以自身中心为轴
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(500);
        flipUpAnimation.setFillAfter(true);
        // 箭头从-180度转回0度，以自身中心为轴
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(500);
        flipDownAnimation.setFillAfter(true);

        // 透明变化动画300毫秒
        fadeAnimation = new AlphaAnimation(1.0f, 0);
        fadeAnimation.setDuration(300);
    }

    /**
     * Gives the height exactly when the LayoutParams set a positive height, and otherwise leaves
     * it unspecified so the view reports its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);

    }

    /**
     * Does nothing when no listener is set.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Ends a refresh: the header goes back to rest, so the next pull can start one. */
    public void finishRefresh() {
        // Until this is called the state stays 2 and move events make no header changes.
        refreshState = 3;
        updateHeaderState();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.firstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = false;
        if (!touchLocked) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull starts on touch-down only at the top of the list, with the header not
                    // scrolled above the top edge.
                    if (firstVisible == 0 && !dragging && headerView.getTop() >= 0) {
                        startY = (int) ev.getY();
                        dragging = true;
                    }
                    pullEnabled = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int y = (int) ev.getY();
                    // Lets a pull start partway through a gesture once the list reaches the top.
                    if (!dragging && firstVisible == 0 && headerView.getTop() >= 0) {
                        dragging = true;
                        startY = y;
                    }
                    if (refreshState != 2 && dragging) {
                        if (refreshState == 0) { // 放开刷新
                            // With a 150px header, a 200px drag (half is 100) drops back to
                            // pulling; a drag at or above the start point resets. A 1px drag
                            // halves to 0 and changes neither state.
                            if ((y - startY) / 2 < -headerPadding && (y - startY) / 2 > 0) { // 不足刷新高度
                                refreshState = 1;
                                updateHeaderState();
                            } else if (y - startY <= 0) { // 推回到起点以上
                                refreshState = 3;
                                updateHeaderState();
                            }
                        }
                        if (refreshState == 1) { // 默认状态下拉
                            // Arms once half the drag reaches the header height, a 300px drag for
                            // a 150px header. Zero padding shows the whole header, and
                            // headerOffset - headerPadding is 0, the label's full-out margin.
                            if ((y - startY) / 2 >= -headerPadding) { // 已经达到刷新高度
                                refreshState = 0;
                                headerView.setPadding(0, 0, 0, 0);
                                moveHeader(headerOffset - headerPadding);
                                flipPending = true;
                                updateHeaderState();
                            } else if (y - startY <= 0) {
                                refreshState = 3;
                                updateHeaderState();
                            }
                        }
                        // A 10px dead zone before the pull begins; the tip layout and any extra
                        // layout appear and the tip image hides.
                        if (refreshState == 3 && (y - startY > 10)) { // 未触发刷新
                            refreshState = 1;
                            updateHeaderState();
                            // 显示提示布局
                            tipLayout.setVisibility(View.VISIBLE);
                            if (null != extraLayout) {
                                extraLayout.setVisibility(View.VISIBLE);
                            }
                            tipImage.setVisibility(View.GONE);
                        }

                        if (refreshState == 1) {
                            // The header opens by half the drag: a 100px drag gives -150 + 50 =
                            // -100 bottom padding.
                            headerView.setPadding(0, 0, 0, headerPadding + (y - startY) / 2);
                            moveHeader(headerOffset + (y - startY) / 2);
                            headerView.invalidate();
                            // Returns false without calling super, so the list does not scroll
                            // while the header is pulled or armed.
                            return flag;
                        }
                        if (refreshState == 0) {
                            headerView.invalidate();
                            return flag;
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Releasing while armed starts the refresh and calls the listener; releasing
                    // short of it resets. Only finishRefresh leaves state 2.
                    if (refreshState != 2) {
                        if (refreshState == 3) {
                        }
                        // Releasing while pulling resets; releasing while armed enters state 2,
                        // which updateHeaderState draws before the listener is called.
                        if (refreshState == 1) {
                            refreshState = 3;
                            updateHeaderState();
                        }
                        if (refreshState == 0) { // 松开刷新
                            refreshState = 2;
                            updateHeaderState();
                            notifyRefresh();
                        }
                    }
                    // Cleared on every release or cancel, whatever the state, so the next touch
                    // starts a fresh drag.
                    dragging = false;
                    flipPending = false;
                    break;

                default:
                    break;
            }
            // Reached for touch-down, release, cancel and any move not consumed above, so normal
            // list scrolling and clicks still work.
            flag = super.onTouchEvent(ev);
        }
        return flag;
    }
}
