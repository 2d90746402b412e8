/*
 * Shows a paged list of comments for the goods id passed in the intent, switching between a
 * loading screen, a message screen and the list. The first onResume switches to loading, and the
 * first global layout pass centres the message content and calls loadComments(1). loadComments
 * records the request type and starts GoodsCommentLoadTask, whose result comes back through
 * dispatchResponse to onCommentsLoaded. That method replaces or extends the shared comments list
 * and sets the next-page token and load-more flag held in inherited fields. The public static
 * methods give the listener, task and handler classes access to this private state.
 */
package com.elreza.comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elreza.BaseListActivity;
import com.elreza.response.CommentsResponse;
import com.elreza.view.CustomListView;
import com.elreza.view.MyScroll;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CommentAdapter;
import unnamed.GoodsCommentBackListener;
import unnamed.GoodsCommentHandler;
import unnamed.GoodsCommentLoadTask;
import unnamed.GoodsCommentPagingListener;
import unnamed.GoodsCommentRetryListener;
import unnamed.GoodsCommentScrollListener;

public class GoodsCommentActivity extends BaseListActivity implements ViewTreeObserver.OnGlobalLayoutListener {
	private CustomListView commentList;
	private MyScroll messageScroll;
	private LinearLayout loadingLayout;
	private TextView messageText;
	private ProgressBar loadingProgress;
	private List comments;
	private CommentAdapter adapter;
	private String goodsId;
	private boolean firstLoad;
	/**
	 * 0 before the first onResume, then 1 for loading, 2 for the message screen and 3 for the
	 * list.
	 */
	private int viewState;
	/**
	 * 1 reloads from the first page and replaces the list; 2 appends the next page.
	 * onCommentsLoaded reads it to decide how to apply the result.
	 */
	private int requestType;
	private Handler handler;

	public static CustomListView getCommentList(GoodsCommentActivity activity) {
		return activity.commentList;
	}

	private void setViewState(int viewState) {
		// Requesting the current state does nothing, so the handler message and visibility changes
		// happen only on a real transition.
		if (this.viewState != viewState) {
			switch (viewState) {
				// 加载中
				case 1:
					messageScroll.setVisibility(View.GONE);

					handler.sendEmptyMessage(2);

					commentList.setVisibility(View.GONE);
					loadingProgress.setVisibility(View.VISIBLE);
					loadingLayout.setVisibility(View.VISIBLE);
					break;

				// 提示信息
				case 2:
					loadingProgress.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.GONE);
					commentList.setVisibility(View.GONE);
					messageScroll.setVisibility(View.VISIBLE);
					break;

				// 评论列表
				case 3:
					loadingProgress.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.GONE);
					messageScroll.setVisibility(View.GONE);
					commentList.setVisibility(View.VISIBLE);
					break;
			}

			this.viewState = viewState;
		}
	}

	public static void startLoad(GoodsCommentActivity activity, int requestType) {
		activity.loadComments(requestType);
	}

	public static void dispatchResponse(GoodsCommentActivity activity, CommentsResponse result) {
		activity.onCommentsLoaded(result);
	}

	private void onCommentsLoaded(CommentsResponse result) {
		loading = false;

		final List list = comments;
		final CommentAdapter ptrAdapter = adapter;
		final CustomListView wrapper = commentList;

		// 刷新
		if (requestType == 1) {
			// The refresh indicator of whichever container is showing is finished first, whatever
			// the outcome.
			if (viewState == 3) {
				wrapper.finishRefresh();
			} else if (viewState == 2) {
				messageScroll.onRefreshComplete();
			}

			if (result != null) {
				if (result.getRet().equals("0")) {
					// The list is emptied before the payload is checked, so a successful refresh
					// with no comments leaves it empty and shows the empty message.
					list.clear();

					List more = result.getComments();

					if (more != null && more.size() > 0) {
						setViewState(3);
						list.addAll(more);

						ptrAdapter.notifyDataSetChanged();
						updateLoadMoreState(wrapper, result.getPage());
					} else {
						// 显示“无数据”界面
						showMessage(getString(R.string.comment_goods_empty));
					}
				} else if (viewState != 3) {
					// With the list hidden, the server text replaces the screen; with the list
					// showing, the list stays and the text appears as a toast.
					showMessage(result.getText());
				} else {
					AppUtils.showToast(this, result.getText());
				}

			} else if (viewState == 1) {
				// A null result changes the screen only during the initial load; a failed refresh
				// leaves the current list or message in place.
				showMessage(getString(R.string.comment_loading_error)); 	// 显示“加载失败”界面
			}

		// 加载更多
		} else if (requestType == 2) {
			// The footer is hidden before the result is checked, and only updateLoadMoreState
			// shows it again, so after a null or error result it stays hidden.
			wrapper.setFooterVisibility(View.GONE);

			if (result != null) {
				if (result.getRet().equals("0")) {
					List more = result.getComments();

					if (more != null && more.size() > 0) {
						list.addAll(more);
						ptrAdapter.notifyDataSetChanged();
						updateLoadMoreState(wrapper, result.getPage());
					}
				} else {
					AppUtils.showToast(this, result.getText());
				}
			}
		}
	}

	private void updateLoadMoreState(CustomListView wrapper, String page) {
		// The server's page string becomes the token for the next request. Page "3" sets the flag
		// to "1" and shows the footer; "0" or an empty string sets it to "0" and hides the footer.
		super.lastQuery = page;

		if (!TextUtils.isEmpty(page) && !page.equals("0")) {
			super.categoryId = "1";
			wrapper.setFooterVisibility(View.VISIBLE);
		} else {
			super.categoryId = "0";
			wrapper.setFooterVisibility(View.GONE);
		}
	}

	// 显示错误信息
	private void showMessage(String text) {
		setViewState(2);
		messageText.setText(text);
	}

	public static String getLoadMoreFlag(GoodsCommentActivity activity) {
		return activity.categoryId;
	}

	private void loadComments(int requestType) {
		if (!AppUtils.isNetworkAvailable(this)) {
			// Without a network no task starts. The error screen appears during the initial load
			// or over an existing message, and a refresh over the list gives only a toast. A
			// load-more over the list is dropped silently.
			if (viewState == 1) {
				showMessage(getString(R.string.comment_loading_error)); 	// 显示“加载失败”界面
			} else if (viewState == 2) {
				handler.sendEmptyMessage(2);
				showMessage(getString(R.string.comment_loading_error)); 	// 显示“加载失败”界面
			} else if (viewState == 3 && 1 == requestType) {
				// 显示Toast
				AppUtils.showToast(this, getString(R.string.comment_refresh_error));
				handler.sendEmptyMessage(1);
			}

			return;
		}

		if (1 == requestType) {
			// Clearing the next-page token makes a refresh start again from the first page.
			lastQuery = "";
		}

		this.requestType = requestType;

		new GoodsCommentLoadTask(this).execute((Void) null);
		// Set once the task is started; isLoading exposes it to the other classes, and
		// onCommentsLoaded clears it.
		loading = true;

	}

	public static boolean isLoading(GoodsCommentActivity activity) {
		return activity.loading;
	}

	public static String getGoodsId(GoodsCommentActivity activity) {
		return activity.goodsId;
	}

	public static String getNextPage(GoodsCommentActivity activity) {
		return activity.lastQuery;
	}

	public static MyScroll getMessageScroll(GoodsCommentActivity activity) {
		return activity.messageScroll;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_goods);

		final ViewTreeObserver objServer = getWindow().getDecorView().getViewTreeObserver();
		if (objServer != null) {
			objServer.addOnGlobalLayoutListener(this);
		}

		// 返回
		final ImageView backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new GoodsCommentBackListener(this));

		Intent intent = getIntent();
		this.goodsId = intent.getStringExtra("goodsid");

		// 显示网络加载进度界面
		loadingLayout = (LinearLayout)findViewById(R.id.layout_loading);
		loadingProgress = (ProgressBar)findViewById(R.id.progressbar_loading);

		// 显示网络加载错误界面
		messageScroll = (MyScroll)findViewById(R.id.layout_msg);
		messageScroll.setRefreshListener(new GoodsCommentPagingListener(this));
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout sView = (LinearLayout)inflater.inflate(R.layout.view_favorite_error, null);
		messageScroll.addContentView(sView);
		messageText = (TextView)messageScroll.findViewById(R.id.textview);

		// 页面
		commentList = (CustomListView)findViewById(R.id.listview);
		commentList.setRefreshListener(new GoodsCommentRetryListener(this));
		commentList.setOnScrollListener(new GoodsCommentScrollListener(this));

		comments = new ArrayList();
		adapter = new CommentAdapter(this, comments);
		commentList.setAdapter(adapter);

		// Lets only the first onResume switch to the loading screen; later resumes keep the
		// current screen.
		firstLoad = true;

		handler = new GoodsCommentHandler(this);
	}

	/**
	 * 布局完成后使提示信息垂直居中，并开始加载评论
	 */
	public void onGlobalLayout() {
		final ViewTreeObserver objServer = getWindow().getDecorView().getViewTreeObserver();
		if (objServer != null) {
			// Removing the listener makes this body, and so the first load, run once.
			objServer.removeGlobalOnLayoutListener(this);
		}

		// 重新调整Layout高度
		LinearLayout msgLayout = (LinearLayout)messageScroll.findViewById(R.id.layout);
		msgLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int measuredHeight = msgLayout.getMeasuredHeight();
		// Adds half the loading area's spare height to the top padding: 800 available and 200
		// measured gives 300 more pixels. Content taller than the loading area makes the offset
		// negative.
		int offset = (loadingLayout.getHeight() - measuredHeight) / 2;
		msgLayout.setPadding(msgLayout.getPaddingLeft(), offset + msgLayout.getPaddingTop(), msgLayout.getPaddingRight(), msgLayout.getPaddingBottom());

		loadComments(1);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (firstLoad) {
			setViewState(1);
		}

		firstLoad = false;
	}
}
