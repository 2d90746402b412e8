/*
 * Shows search results for the keyword passed in the "keyword" extra, loading them on a background
 * DataLoadTask and presenting them in a CustomListView through HotelListAdapter. onCreate sets the
 * title, registers a FinishReceiver for the "com.wwt.hotel.alipayclose" broadcast and shows a
 * waiting dialog. Views are looked up and wired in the first onResume, which then starts the first
 * load. Loading is guarded by the isLoading flag, which this class sets but never clears. Helper
 * classes such as the handler, listeners and load task receive this activity and reach its private
 * fields through the static accessors.
 */
package com.elreza.selective;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.view.AsyncImageView;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotelListAdapter;
import unnamed.SelectiveClickListener;
import unnamed.FinishReceiver;
import unnamed.SelectiveItemClickListener;
import unnamed.SelectiveScrollListener;
import unnamed.SelectiveHandler;
import unnamed.SelectiveRefreshCallback;
import unnamed.DataLoadTask;
import unnamed.LoadingDialogBuilder;

/**
 * 筛选首页界面
 * 
 * 
 */

public class SelectiveActivity extends BaseActivity {

	private Dialog dialog;// 等待窗口

	/**
	 * Set in onCreate and cleared at the end of each onResume, so only the first resume after
	 * creation triggers a load.
	 */
	private boolean firstRun = false;// 标识是否第一次创建

	/**
	 * Holds the refresh argument of the latest loadResults call and is exposed through isHot.
	 */
	private boolean isHot;

	private LinearLayout emptyLayout;

	private TextView nolistinfo;

	private RelativeLayout nolist_refresh;// 无结果页面

	private ImageButton backButton;// 返回按钮

	private CustomListView resultList;// 结果列表

	private HotelListAdapter resultAdapter;// 适配器

	/**
	 * Both page fields start at 4 but are overwritten with 205 in onCreate and again before every
	 * load.
	 */
	private int pageIndex = 4;

	private int pageCount = 4;

	private boolean isLoading = false;

	/**
	 * The same list object is handed to resultAdapter in initUI and exposed by getResults; no
	 * setter replaces it.
	 */
	private ArrayList resultsArry = new ArrayList();

	private List propertyResultList = new ArrayList();

	private String sort = "0";

	private String filter = "";

	private String keyword = "";

	private String orderType = "1";

	private long lastRefreshTime = 0;// 最后一次下拉刷新时间

	/**
	 * Created during field initialization, before onCreate runs, with a reference to this
	 * activity.
	 */
	private Handler handler = new SelectiveHandler(this);

	// 活动结束动态广播
	private BroadcastReceiver closeReceiver = new FinishReceiver(this);

	private View.OnClickListener actionClickListener = new SelectiveClickListener(this);

	/**
	 * 初始化控件
	 */
	private void initUI() {

		// 设置返回按钮事件
		backButton = (ImageButton) this.findViewById(R.id.back);
		backButton.setOnClickListener(actionClickListener);
		resultList = (CustomListView) findViewById(R.id.listview);

		resultAdapter = new HotelListAdapter(this, resultsArry);
		resultList.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();
		resultList.setRefreshListener(new SelectiveRefreshCallback(this));
		resultList.setOnItemClickListener(new SelectiveItemClickListener(this));
		resultList.setOnScrollListener(new SelectiveScrollListener(this));

		// 查询无结果框
		emptyLayout = (LinearLayout) findViewById(R.id.noList);
		nolistinfo = (TextView) findViewById(R.id.nolistinfo);
		emptyLayout.setOnClickListener(actionClickListener);
		nolist_refresh = (RelativeLayout) findViewById(R.id.nolist_refresh);
	}

	/**
	 * For each direct child of container, looks up a hotel_img view inside it and switches its
	 * image cache on or off. Children without that view are skipped, and a hotel_img view that is
	 * not an AsyncImageView would fail the cast.
	 */
	private void setImagesEnabled(ViewGroup container, boolean enable) {
		int c = container.getChildCount();
		for (int k = 0; k < c; k++) {
			View v = container.getChildAt(k).findViewById(R.id.hotel_img);
			if (v != null) {
				AsyncImageView tmp = (AsyncImageView) v;
				tmp.setCacheEnabled(enable);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The soft keyboard is kept hidden on this screen.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The receiver is registered before setContentView and stays registered until onDestroy
		// unregisters it.
		IntentFilter filter = new IntentFilter("com.wwt.hotel.alipayclose");
		registerReceiver(closeReceiver, filter);
		// 设置布局
		setContentView(R.layout.selective);
		firstRun = true;
		pageCount = 205;
		pageIndex = 205;// 设置pageIndex
		// 显示等待窗口
		keyword = getIntent().getStringExtra("keyword");
		// A missing extra becomes "", so the title and getKeyword never see null.
		if (keyword == null) {
			keyword = "";
		}
		TextView vtitle=(TextView) findViewById(R.id.title);
		vtitle.setText(keyword);
		showWaitingDialog();

	}

	private void showWaitingDialog() {
		// No second dialog is created while one is showing; a new one is stored in dialog, where
		// getWaitingDialog returns it.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new LoadingDialogBuilder(this, getString(R.string.alert_waiting)).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(closeReceiver);
	}

	/**
	 * 操作返回按钮或按键时调用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes this activity directly and consumes the key; other keys keep the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		// backButton is null only until initUI has run, so views are wired once, on the first
		// resume, after setContentView in onCreate.
		if (backButton == null) {
			initUI();
		}
		if (firstRun) {
			// 第一次调用的load
			loadResults(false, false);

		}
		firstRun = false;
		super.onResume();
	}

	/**
	 * A call made while a load is running is dropped, not queued. Otherwise it marks loading,
	 * records refresh in isHot, resets both page fields and runs DataLoadTask on a new thread with
	 * isAppend. isLoading stays true until setLoading clears it.
	 */
	private void loadResults(boolean refresh, boolean isAppend) {
		if (!isLoading) {
			isLoading = true;
			isHot = refresh;
			// 重置页数
			pageCount = 205;
			pageIndex = 205;
			new Thread(new DataLoadTask(this, isAppend)).start();
		}
	}

	public static ImageButton getBackButton(SelectiveActivity activity) {
		return activity.backButton;
	}

	public static LinearLayout getEmptyLayout(SelectiveActivity activity) {
		return activity.emptyLayout;
	}

	public static TextView getEmptyInfo(SelectiveActivity activity) {
		return activity.nolistinfo;
	}

	public static RelativeLayout getRefreshLayout(SelectiveActivity activity) {
		return activity.nolist_refresh;
	}

	public static CustomListView getResultList(SelectiveActivity activity) {
		return activity.resultList;
	}

	public static HotelListAdapter getResultAdapter(SelectiveActivity activity) {
		return activity.resultAdapter;
	}

	public static ArrayList getResults(SelectiveActivity activity) {
		return activity.resultsArry;
	}

	public static List getItems(SelectiveActivity activity) {
		return activity.propertyResultList;
	}

	public static void setItems(SelectiveActivity activity, List items) {
		activity.propertyResultList = items;
	}

	public static String getFilter(SelectiveActivity activity) {
		return activity.filter;
	}

	public static void setFilter(SelectiveActivity activity, String filter) {
		activity.filter = filter;
	}

	public static String getSortKey(SelectiveActivity activity) {
		return activity.sort;
	}

	public static void setSortKey(SelectiveActivity activity, String sort) {
		activity.sort = sort;
	}

	public static String getKeyword(SelectiveActivity activity) {
		return activity.keyword;
	}

	public static String getOrderType(SelectiveActivity activity) {
		return activity.orderType;
	}

	public static int getPageCount(SelectiveActivity activity) {
		return activity.pageCount;
	}

	public static int getPageIndex(SelectiveActivity activity) {
		return activity.pageIndex;
	}

	public static long getLastRefreshTime(SelectiveActivity activity) {
		return activity.lastRefreshTime;
	}

	public static void setLastRefreshTime(SelectiveActivity activity, long time) {
		activity.lastRefreshTime = time;
	}

	/**
	 * prefs is not declared in this class, so it is a field inherited from a superclass.
	 */
	public static android.content.SharedPreferences getPrefs(SelectiveActivity activity) {
		return activity.prefs;
	}

	public static Handler getHandler(SelectiveActivity activity) {
		return activity.handler;
	}

	public static Dialog getWaitingDialog(SelectiveActivity activity) {
		return activity.dialog;
	}

	public static boolean isHot(SelectiveActivity activity) {
		return activity.isHot;
	}

	public static boolean isLoading(SelectiveActivity activity) {
		return activity.isLoading;
	}

	public static void setLoading(SelectiveActivity activity, boolean loading) {
		activity.isLoading = loading;
	}

	/**
	 * requestLoad and applyImageEnabled forward to the private methods so helper classes can start
	 * loads and toggle image caching.
	 */
	public static void requestLoad(SelectiveActivity activity, boolean refresh, boolean isAppend) {
		activity.loadResults(refresh, isAppend);
	}

	public static void applyImageEnabled(SelectiveActivity activity, ViewGroup container, boolean enable) {
		activity.setImagesEnabled(container, enable);
	}
}
