/*
 * Shows the user's comments in two tabs, tab 1 for pending items and tab 2 for all comments. Each
 * tab has its own list view, backing list, adapter and page state (0 unset, 1 loading, 2 error, 3
 * list shown), and both tabs share one loading view and one error view. The first global layout
 * centres the error text and calls loadComments(1), which sends a UserCommentParams through
 * UserCommentLoadTask. The result returns via the static handleResponse into the instance method,
 * which fills the list only if that tab is still current. Tab changes go through switchTab and
 * setPageState, which also reset the paging fields inherited from BaseListActivity.
 */
package com.elreza.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elreza.BaseListActivity;
import com.elreza.entity.Comment;
import com.elreza.response.CommentsResponse;
import com.elreza.view.CustomListView;
import com.elreza.view.MyScroll;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.UserCommentAdapter;
import unnamed.UserCommentBackListener;
import unnamed.UserCommentFilterListener;
import unnamed.UserCommentHandler;
import unnamed.UserCommentLoadTask;
import unnamed.UserCommentParams;
import unnamed.UserCommentRefreshCallback;
import unnamed.UserCommentReloadCallback;
import unnamed.UserCommentRetryCallback;
import unnamed.UserCommentScrollListener;
import unnamed.UserCommentSecondScrollListener;

public class UserCommentActivity extends BaseListActivity implements
		ViewTreeObserver.OnGlobalLayoutListener,
		AdapterView.OnItemClickListener {

	// 界面元素
	private RadioGroup radioGroup;
	private RadioButton pendingRadio;
	private RadioButton allRadio;
	private LinearLayout loadingLayout;
	private ProgressBar loadingProgress;
	private MyScroll messageScroll;
	private TextView messageText;
	private CustomListView pendingList;
	/**
	 * Backing list of the pending tab; handleResponse changes it and then calls
	 * notifyDataSetChanged on pendingAdapter.
	 */
	private List pendingComments;
	private UserCommentAdapter pendingAdapter;
	private CustomListView allList;
	private List allComments;
	private UserCommentAdapter allAdapter;

	// 当前状态
	private int loadMode;
	/**
	 * Tab shown now, 1 or 2. Responses for any other tab are dropped in handleResponse, and this
	 * value becomes pageSize of each request.
	 */
	private int currentTab;
	/**
	 * Page state of the pending tab. A value of 3 lets switchTab show the list again without
	 * reloading.
	 */
	private int pendingState;
	private int allState;
	/**
	 * True until the first onResume, which only shows the loading state because onGlobalLayout
	 * starts the first load.
	 */
	private boolean firstResume;
	/**
	 * Last request built by loadComments, read by other classes through getRequest.
	 */
	private UserCommentParams request;

	// 委托
	private Handler handler;

	// 供外部监听器访问
	public static RadioButton getPendingRadio(UserCommentActivity activity) {
		// The static accessors from here down let the listener, handler and task classes reach
		// private members. getMoreFlag and getMoreFlagValue both return categoryId, and isLoading
		// and isLoadingFlag both return loading.
		return activity.pendingRadio;
	}

	public static void switchTabOf(UserCommentActivity activity, int tab) {
		activity.switchTab(tab);
	}

	public static void handleResponse(UserCommentActivity activity, int mode,
			int tab, CommentsResponse response) {
		activity.handleResponse(mode, tab, response);
	}

	public static RadioButton getAllRadio(UserCommentActivity activity) {
		return activity.allRadio;
	}

	public static void loadCommentsOf(UserCommentActivity activity, int mode) {
		activity.loadComments(mode);
	}

	public static CustomListView getPendingList(UserCommentActivity activity) {
		return activity.pendingList;
	}

	public static int getCurrentTab(UserCommentActivity activity) {
		return activity.currentTab;
	}

	public static String getMoreFlag(UserCommentActivity activity) {
		return activity.categoryId;
	}

	public static boolean isLoading(UserCommentActivity activity) {
		return activity.loading;
	}

	public static CustomListView getAllList(UserCommentActivity activity) {
		return activity.allList;
	}

	public static String getMoreFlagValue(UserCommentActivity activity) {
		return activity.categoryId;
	}

	public static boolean isLoadingFlag(UserCommentActivity activity) {
		return activity.loading;
	}

	public static UserCommentParams getRequest(UserCommentActivity activity) {
		return activity.request;
	}

	public static MyScroll getMessageScroll(UserCommentActivity activity) {
		return activity.messageScroll;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 初始化
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_user);
		// Registers for the first layout pass; onGlobalLayout removes itself, centres the error
		// text and starts the first load.
		ViewTreeObserver viewTree = getWindow().getDecorView()
				.getViewTreeObserver();
		if (viewTree != null)
			viewTree.addOnGlobalLayoutListener(this);
		// 返回按钮
		((ImageView) findViewById(R.id.back))
				.setOnClickListener(new UserCommentBackListener(this));
		// 单选按钮
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		radioGroup.setOnCheckedChangeListener(new UserCommentFilterListener(
				this));
		pendingRadio = (RadioButton) findViewById(R.id.rb_pending);
		allRadio = (RadioButton) findViewById(R.id.rb_all);
		// 加载页面
		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		loadingProgress = (ProgressBar) findViewById(R.id.progressbar_loading);
		// 错误页面
		messageScroll = (MyScroll) findViewById(R.id.layout_msg);
		messageScroll.setRefreshListener(new UserCommentRefreshCallback(this));
		// The error content is inflated without a parent and added to messageScroll, so
		// messageText is looked up inside messageScroll.
		LinearLayout errorMessage = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.view_favorite_error, null);
		messageScroll.addContentView(errorMessage);
		messageText = (TextView) messageScroll.findViewById(R.id.textview);
		// 待评论商品
		pendingList = (CustomListView) findViewById(R.id.listview_pending);
		pendingList.addFooterDivider();
		pendingList.setRefreshListener(new UserCommentRetryCallback(this));
		pendingList.setOnScrollListener(new UserCommentScrollListener(this));
		pendingList.setOnItemClickListener(this);
		pendingComments = new ArrayList();
		pendingAdapter = new UserCommentAdapter(this, pendingComments);
		pendingList.setAdapter(pendingAdapter);
		// 全部点评
		allList = (CustomListView) findViewById(R.id.listview_all);
		allList.addFooterDivider();
		allList.setRefreshListener(new UserCommentReloadCallback(this));
		allList.setOnScrollListener(new UserCommentSecondScrollListener(this));
		allList.setOnItemClickListener(this);
		allComments = new ArrayList();
		allAdapter = new UserCommentAdapter(this, allComments);
		allList.setAdapter(allAdapter);
		// Resume标记
		firstResume = true;
		// 异步委托
		handler = new UserCommentHandler(this);
		// 初始Tab标记
		String ncc = getIntent().getStringExtra("ncc");
		// An empty or "0" ncc extra opens the all tab (2), and any other value opens pending (1).
		if (TextUtils.isEmpty(ncc) || "0".equals(ncc)) {
			currentTab = 2;
			allRadio.setChecked(true);
		} else {
			currentTab = 1;
			pendingRadio.setChecked(true);
		}
	}

	// 切换Tab
	private synchronized void switchTab(int tab) {
		// Acts only on a real tab change. setPageState must run before loadComments, because it
		// sets currentTab and clears lastQuery, and loadComments copies both into the request. A
		// tab already in state 3 is shown as is, with no reload.
		if (currentTab != tab)
			if (tab == 1) {
				if (pendingState != 3) {
					setPageState(tab, 1);
					loadComments(1);
				} else
					setPageState(tab, 3);
			} else if (tab == 2)
				if (allState != 3) {
					setPageState(tab, 1);
					loadComments(1);
				} else
					setPageState(tab, 3);
	}

	// 切换状态
	private synchronized void setPageState(int tab, int state) {
		// Skips the call when the tab is already current and already in this state, so repeats
		// resend no handler messages. For example, with currentTab 1 and pendingState 3,
		// setPageState(1, 3) does nothing.
		if ((tab != 1 || currentTab != tab || pendingState != state)
				&& (tab != 2 || currentTab != tab || allState != state)) {
			// Each case sets the visibility of the loading view, the error view and both lists,
			// and sends numbered messages to UserCommentHandler alongside those changes.
			switch (state) {
			case 1: // 加载中
				messageScroll.setVisibility(View.GONE);
				handler.sendEmptyMessage(5);
				pendingList.setVisibility(View.GONE);
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);
				allList.setVisibility(View.GONE);
				handler.sendEmptyMessage(3);
				handler.sendEmptyMessage(4);
				loadingProgress.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.VISIBLE);
				break;
			case 2: // 加载错误
				loadingProgress.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				pendingList.setVisibility(View.GONE);
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);
				allList.setVisibility(View.GONE);
				handler.sendEmptyMessage(3);
				handler.sendEmptyMessage(4);
				messageScroll.setVisibility(View.VISIBLE);
				break;
			case 3: // 加载正常
				loadingProgress.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				messageScroll.setVisibility(View.GONE);
				handler.sendEmptyMessage(5);
				if (tab == 1) {
					allList.setVisibility(View.GONE);
					handler.sendEmptyMessage(3);
					handler.sendEmptyMessage(4);
					pendingList.setVisibility(View.VISIBLE);
				} else if (tab == 2) {
					pendingList.setVisibility(View.GONE);
					handler.sendEmptyMessage(1);
					handler.sendEmptyMessage(2);
					allList.setVisibility(View.VISIBLE);
				}
				break;
			}
			// Moving to another tab clears the inherited loading flag, more flag and next-page
			// marker, so the old tab's paging values are not carried into the next request.
			if (currentTab != tab) {
				currentTab = tab;
				// 加载状态
				loading = false;
				// 列表状态
				categoryId = "";
				lastQuery = "";
			}
			// The state is stored per tab, so switching back to a tab in state 3 reuses its list.
			currentTab = tab;
			if (tab == 1)
				pendingState = state;
			else if (tab == 2)
				allState = state;
		}
	}

	// 响应加载
	private synchronized void handleResponse(int mode, int tab,
			CommentsResponse response) {
		// A response for a tab the user has left is dropped entirely, and the loading flag stays
		// as it is.
		if (currentTab == tab) {
			CustomListView listView;
			int tabState;
			List comments;
			UserCommentAdapter adapter;
			// 加载结束
			loading = false;
			// 初始化参数
			if (tab == 1) {
				listView = pendingList;
				tabState = pendingState;
				comments = pendingComments;
				adapter = pendingAdapter;
			} else if (tab == 2) {
				listView = allList;
				tabState = allState;
				comments = allComments;
				adapter = allAdapter;
			} else
				return;
			// Refresh first stops whichever refresh indicator the tab's state has active, then
			// replaces the list when ret is "0". An empty result shows the comment_empty error
			// page. A failing ret shows its text as the error page, unless the list is already
			// shown, where a toast keeps the old rows. A null response shows the loading error
			// only from state 1.
			if (mode == 1) { // 刷新
				if (tabState == 3) // 隐藏刷新
					listView.finishRefresh();
				else if (tabState == 2) // 恢复错误页面
					messageScroll.onRefreshComplete();
				if (response != null)
					if (response.getRet().equals("0")) {
						// 重置列表
						comments.clear();
						// 追加列表
						List output = response.getComments();
						if (output != null && output.size() > 0) {
							setPageState(tab, 3);
							comments.addAll(output);
							adapter.notifyDataSetChanged();
							updateListVisibility(listView,
									response.getPage());
						} else
							showError(getString(R.string.comment_empty));
					} else if (tabState != 3)
						showError(response.getText());
					else
						AppUtils.showToast(this, response.getText());
				else if (tabState == 1)
					showError(getString(R.string.comment_loading_error));
			} else if (mode == 2) { // 追加
				// Append hides the footer first. New rows go after the old ones and update the
				// next-page marker, while an empty result, a null response or a failing ret adds
				// nothing.
				listView.setFooterVisibility(View.GONE);
				if (response != null)
					if (response.getRet().equals("0")) {
						List output = response.getComments();
						if (output != null && output.size() > 0) {
							comments.addAll(output);
							adapter.notifyDataSetChanged();
							updateListVisibility(listView, response.getPage());
						}
					} else
						AppUtils.showToast(this, response.getText());
			}
		}
	}

	// 更新列表
	private void updateListVisibility(CustomListView listView, String next) {
		// next is the page marker from the response, and it becomes lastQuery, the goodsId of the
		// following request. Empty or "0" means no more pages: categoryId becomes "0", the footer
		// is hidden and the divider shown. Any other value, say "2", sets categoryId "1" and shows
		// the footer instead.
		lastQuery = next;
		// 控制FootView
		if (TextUtils.isEmpty(next) || next.equals("0")) {
			categoryId = "0";
			listView.setFooterVisibility(View.GONE);
			listView.setFooterDividerVisibility(View.VISIBLE);
		} else {
			categoryId = "1";
			listView.setFooterVisibility(View.VISIBLE);
			listView.setFooterDividerVisibility(View.GONE);
		}
	}

	// 错误提示
	private void showError(String text) {
		// Marks the current tab as errored before setting the text. setPageState ignores the call
		// if the tab is already in state 2, but the text is still replaced.
		setPageState(currentTab, 2);
		messageText.setText(text);
	}

	@Override
	public void onGlobalLayout() {
		// 初始化
		ViewTreeObserver tree = getWindow().getDecorView()
				.getViewTreeObserver();
		// Removed on the first call, so the centring and the initial load run once.
		if (tree != null)
			tree.removeGlobalOnLayoutListener(this);
		// 把错误提示居中
		LinearLayout layoutMsg = (LinearLayout) messageScroll
				.findViewById(R.id.layout);
		// makeMeasureSpec(0, 0) is an UNSPECIFIED spec, which gives the content's natural height.
		// The difference from the loading view's height is split evenly: 800 px against 200 px
		// adds 300 px to the top padding, and taller content makes the offset negative.
		layoutMsg.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
				View.MeasureSpec.makeMeasureSpec(0, 0));
		int offset = (loadingLayout.getHeight() - layoutMsg.getMeasuredHeight()) / 2;
		layoutMsg.setPadding(layoutMsg.getPaddingLeft(), offset + layoutMsg.getPaddingTop(),
				layoutMsg.getPaddingRight(), layoutMsg.getPaddingBottom());
		// 加载数据
		loadComments(1);
	}

	// 加载点评内容
	private synchronized void loadComments(int mode) {
		// Without a network, no request is sent and the feedback depends on the current tab's
		// state. From loading (1) or error (2) the error page is shown. From a shown list (3), a
		// toast appears only when the stored loadMode is 1. State 0 gets nothing.
		if (!AppUtils.isNetworkAvailable((Context) this)) { // 网络错误
			int state = 0;
			if (currentTab == 1)
				state = pendingState;
			else if (currentTab == 2)
				state = allState;
			if (state == 1) // 显示加载错误提示
				showError(getString(R.string.comment_loading_error));
			else if (state == 2) { // 显示错误页面
				handler.sendEmptyMessage(5);
				showError(getString(R.string.comment_loading_error));
			} else if (state == 3) { // 显示刷新错误提示
				if (1 == loadMode) {
					AppUtils.showToast(this,
							getString(R.string.comment_refresh_error));
					if (currentTab == 1)
						handler.sendEmptyMessage(1);
					else if (currentTab == 2)
						handler.sendEmptyMessage(3);
				}
			}
		} else { // 正常加载中
			// A refresh clears lastQuery so it fetches from the start, while an append reuses the
			// marker set by updateListVisibility. The fields are filled as they stand: tabId from
			// a sequence that wraps modulo 1000 (999 becomes 0), pageNo from the mode, pageSize
			// from the tab and goodsId from lastQuery.
			if (mode == 1) // 刷新请求清空lastQuery
				lastQuery = "";
			// 初始化
			loadMode = mode;
			request = new UserCommentParams();
			UserCommentParams.sequence = (UserCommentParams.sequence + 1) % 1000;
			request.tabId = UserCommentParams.sequence;
			request.pageNo = loadMode;
			request.pageSize = currentTab;
			request.goodsId = lastQuery;
			new UserCommentLoadTask(this).execute(new UserCommentParams[] { request });
			// loading is set after the task starts, and it is cleared in handleResponse or on a
			// tab change.
			loading = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Later resumes reload only when "comment_changed" is set. That flag is cleared first.
		// Both tab states go back to 0, so the setPageState guard passes and a later switchTab
		// reloads the other tab as well.
		if (firstResume)
			setPageState(currentTab, 1);
		else if (prefs.getBoolean("comment_changed", false)) {
			// 评价发生了变化，需要重新加载数据
			prefs.edit().putBoolean("comment_changed", false).commit();
			pendingState = 0;
			allState = 0;
			setPageState(currentTab, 1);
			loadComments(1);
		}
		firstResume = false;
	}

	/**
	 * Clicks less than 1000 ms from lastUpdateTime, measured as an absolute difference, are
	 * ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int location,
			long id) {
		// 避免重复点击
		if (Math.abs(System.currentTimeMillis() - lastUpdateTime) > 1000L) {
			lastUpdateTime = System.currentTimeMillis();
			CustomListView listView;
			List comments;
			// 初始化参数
			if (currentTab == 1) {
				listView = pendingList;
				comments = pendingComments;
			} else if (currentTab == 2) {
				listView = allList;
				comments = allComments;
			} else
				return;
			// Clicks are ignored while the current tab's list has pullEnabled false.
			if (!listView.pullEnabled)
				return;
			// 校正位置
			int headerCount = listView.getHeaderViewsCount();
			// Header rows and the last row are ignored. Other positions map into the backing list
			// by subtracting the header count: with one header, position 3 reads comments.get(2).
			if (location < headerCount || location >= listView.getCount() - 1)
				return;
			Comment comment = (Comment) comments.get(location - headerCount);
			// Only comments with isCanComment open SubmitCommentActivity, which gets the Comment
			// and a from value of 0 for the pending tab or 1 for the all tab.
			if (comment.isCanComment()) {
				Intent intent = new Intent(this, SubmitCommentActivity.class);
				intent.putExtra("comment", comment);
				intent.putExtra("from", currentTab == 1 ? 0 : 1);
				startActivity(intent);
			}
		}
	}

}
