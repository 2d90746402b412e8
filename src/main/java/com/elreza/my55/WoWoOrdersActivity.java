/*
 * Shows the user's orders in a CustomListView, with the same field-and-static-accessor layout as
 * the coupons screen. initViews registers receivers for the "com.wwt.hotel.10002" and alipayclose
 * actions, reads the "ok"/"alipay" flags, and labels the category view. onCreate then only
 * attaches listeners and does not load anything itself. onResume starts a WoWoOrdersLoadTask only
 * when the shared "account_refresh_order" preference is true, then clears it. Helper classes read
 * and write the paging and result state through the static methods at the bottom.
 */
package com.elreza.my55;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.Category;
import com.elreza.entity.Order;
import com.elreza.response.OrderResponse;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.OrderAdapter;
import unnamed.SortMenuPopup;
import unnamed.TabHolder;
import unnamed.WoWoOrdersBackClickListener;
import unnamed.WoWoOrdersCloseStateReceiver;
import unnamed.WoWoOrdersFinishReceiver;
import unnamed.WoWoOrdersHandler;
import unnamed.WoWoOrdersItemClickListener;
import unnamed.WoWoOrdersLoadTask;
import unnamed.WoWoOrdersRefreshListener;
import unnamed.WoWoOrdersReloadClickListener;
import unnamed.WoWoOrdersScrollListener;
import unnamed.WoWoOrdersSortClickListener;

/**
 * 订单
 */
public class WoWoOrdersActivity extends BaseActivity {

	/**
	 * Both receivers are created at construction, before onCreate, so initViews can register them.
	 * onDestroy unregisters them.
	 */
	private BroadcastReceiver alipayReceiver = new WoWoOrdersFinishReceiver(this);
	private BroadcastReceiver refreshReceiver = new WoWoOrdersCloseStateReceiver(
			this);
	/**
	 * Read from the "ok" extra, default 1. A value of 0 makes goBack send the index-2 broadcast
	 * and select tab 2.
	 */
	private int okFlag;
	/**
	 * Read from the "alipay" extra, default 1. A value of 0 makes goBack also broadcast
	 * alipayclose.
	 */
	private int alipayFlag;
	/**
	 * Opens the same "wowoPrefs" file as the coupons screen. onResume reads its
	 * "account_refresh_order" key.
	 */
	private SharedPreferences prefs12;
	private boolean firstPage = true;
	private ImageView closeView;
	private LinearLayout reloadLayout;
	private TextView messageView;
	private TextView categoryView;
	private List categories;
	/**
	 * Read and written only through isEmpty/setEmpty.
	 */
	private boolean empty = false;
	private int page = 0;
	private String keyword = "";
	/**
	 * Reset to null by goBack and by the refresh path in onResume.
	 */
	private String orderId = "";
	private List list;
	/**
	 * Exposed as hasMore/setHasMore.
	 */
	private boolean hasMoreFlag = true;
	private OrderResponse response;
	private List cachedList;
	private List pendingOrders;
	/**
	 * Exposed through getCategory/setCategory rather than under its own name.
	 */
	private String pendingKeyword = "";
	private OrderAdapter adapter;
	private CustomListView listView;
	private ApiClient manager;
	private boolean loading;

	/**
	 * Held only for helpers, through getExtras/setExtras.
	 */
	private Bundle extras;
	private boolean fromCache;

	private Order selectedOrder;

	private Dialog dialog;

	public Handler handler = new WoWoOrdersHandler(this);

	private void initViews() {
		this.closeView = (ImageView) this.findViewById(R.id.closeiv);
		// Same preference file name as the coupons screen, so both screens share keys.
		prefs12 = this.getBaseContext().getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);
		IntentFilter filter = new IntentFilter("com.wwt.hotel.10002");
		
		// Each registration here is matched by one unregister in onDestroy, so initViews must run
		// exactly once per instance.
		registerReceiver(refreshReceiver, filter);
		IntentFilter alipayFilter = new IntentFilter(
				"com.wwt.hotel.alipayclose");
		
		registerReceiver(alipayReceiver, alipayFilter);
		okFlag = getIntent().getIntExtra("ok", 1);
		alipayFlag = getIntent().getIntExtra("alipay", 1);
		
		this.categoryView = (TextView) findViewById(R.id.category);
		this.messageView = (TextView) this.findViewById(R.id.message);
		this.listView = (CustomListView) this.findViewById(R.id.listview);
		this.listView.setVerticalFadingEdgeEnabled(false);
		this.listView.setScrollingCacheEnabled(false);
		this.reloadLayout = (LinearLayout) this.findViewById(R.id.reload);

		this.manager = ApiClient.getInstance();

		// load categories.
		this.categories = SortMenuPopup.loadSortCategories(this, "os");

		// Sort categories come from the "os" key. The guard covers a null or empty result before
		// index 0 is read.
		if (this.categories != null && this.categories.size() > 0)
			categoryView.setText(((Category) this.categories.get(0)).getName());
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both unregisters depend on initViews having registered both receivers. Unregistering a
		// receiver that is not registered throws.
		this.unregisterReceiver(refreshReceiver);
		this.unregisterReceiver(alipayReceiver);
	}

	/**
	 * Clears orderId on every exit. When both flags are 0, the index-2 broadcast is sent twice.
	 * TabHolder.tabHost must already be set.
	 */
	private void goBack() {
		orderId = null;
		if (okFlag == 0) {
			Intent intent = new Intent("com.wwt.hotel.10003");
			intent.putExtra("index", 2);
			sendBroadcast(intent);
			TabHolder.tabHost.setCurrentTab(2);
		}

		if (alipayFlag == 0) {
			// This activity's own alipayReceiver listens for this action as well.
			sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			Intent intent = new Intent("com.wwt.hotel.10003");
			intent.putExtra("index", 2);
			sendBroadcast(intent);
			TabHolder.tabHost.setCurrentTab(2);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	

	/**
	 * 添加数据信息
	 */
	private List appendOrders(List list, OrderResponse response) {
		List _list = response.getOrders();
		int n = _list != null ? _list.size() : 0;

		for (int i = 0; i < n; i++) {
			list.add(response.getOrders().get(i));
		}

		return list;
	}

	/**
	 * Only views and listeners are set up here. This class starts its load task only from
	 * onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my55orders);
		this.initViews();

		this.closeView.setOnClickListener(new WoWoOrdersBackClickListener(this));
		this.categoryView
				.setOnClickListener(new WoWoOrdersSortClickListener(this));
		this.listView.setRefreshListener(new WoWoOrdersRefreshListener(this));
		this.reloadLayout
				.setOnClickListener(new WoWoOrdersReloadClickListener(this));
		this.listView.setOnScrollListener(new WoWoOrdersScrollListener(this));
		this.listView
				.setOnItemClickListener(new WoWoOrdersItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (prefs12.getBoolean("account_refresh_order", false)) {
			// Paging state is reset before the task is created so it starts from the first page
			// with no load marked in progress.
			orderId = null;
			firstPage = true;
			loading = false;
			new WoWoOrdersLoadTask(this).execute((Void) null);
			// The task runs in the background, so the flag is cleared right after the task starts,
			// not after it finishes.
			prefs12.edit().putBoolean("account_refresh_order", false).commit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Static accessors give helper classes read access to private state. Each one takes the
	 * activity explicitly.
	 */
	public static OrderAdapter getAdapter(WoWoOrdersActivity activity) {
		return activity.adapter;
	}

	public static List getCachedList(WoWoOrdersActivity activity) {
		return activity.cachedList;
	}

	public static List getList(WoWoOrdersActivity activity) {
		return activity.list;
	}

	public static List getPendingOrders(WoWoOrdersActivity activity) {
		return activity.pendingOrders;
	}

	public static OrderResponse getResponse(WoWoOrdersActivity activity) {
		return activity.response;
	}

	public static ApiClient getManager(WoWoOrdersActivity activity) {
		return activity.manager;
	}

	public static Dialog getDialog(WoWoOrdersActivity activity) {
		return activity.dialog;
	}

	public static CustomListView getListView(WoWoOrdersActivity activity) {
		return activity.listView;
	}

	public static TextView getMessageView(WoWoOrdersActivity activity) {
		return activity.messageView;
	}

	public static LinearLayout getReloadLayout(WoWoOrdersActivity activity) {
		return activity.reloadLayout;
	}

	public static TextView getCategoryView(WoWoOrdersActivity activity) {
		return activity.categoryView;
	}

	public static List getCategories(WoWoOrdersActivity activity) {
		return activity.categories;
	}

	public static String getKeyword(WoWoOrdersActivity activity) {
		return activity.keyword;
	}

	public static Bundle getExtras(WoWoOrdersActivity activity) {
		return activity.extras;
	}

	public static Order getSelectedOrder(WoWoOrdersActivity activity) {
		return activity.selectedOrder;
	}

	public static boolean isEmpty(WoWoOrdersActivity activity) {
		return activity.empty;
	}

	public static boolean isFirstPage(WoWoOrdersActivity activity) {
		return activity.firstPage;
	}

	public static boolean isFromCache(WoWoOrdersActivity activity) {
		return activity.fromCache;
	}

	public static boolean isLoading(WoWoOrdersActivity activity) {
		return activity.loading;
	}

	public static boolean hasMore(WoWoOrdersActivity activity) {
		return activity.hasMoreFlag;
	}

	public static String getOrderId(WoWoOrdersActivity activity) {
		return activity.orderId;
	}

	public static int getPage(WoWoOrdersActivity activity) {
		return activity.page;
	}

	/**
	 * Returns pendingKeyword, the field behind both getCategory and setCategory.
	 */
	public static String getCategory(WoWoOrdersActivity activity) {
		return activity.pendingKeyword;
	}

	/**
	 * Setters paired with the getters above. Helpers write results and paging state back through
	 * them.
	 */
	public static void setAdapter(WoWoOrdersActivity activity, OrderAdapter value) {
		activity.adapter = value;
	}

	public static void setCachedList(WoWoOrdersActivity activity, List value) {
		activity.cachedList = value;
	}

	public static void setList(WoWoOrdersActivity activity, List value) {
		activity.list = value;
	}

	public static void setPendingOrders(WoWoOrdersActivity activity, List value) {
		activity.pendingOrders = value;
	}

	public static void setResponse(WoWoOrdersActivity activity, OrderResponse value) {
		activity.response = value;
	}

	public static void setDialog(WoWoOrdersActivity activity, Dialog value) {
		activity.dialog = value;
	}

	public static void setKeyword(WoWoOrdersActivity activity, String value) {
		activity.keyword = value;
	}

	public static void setExtras(WoWoOrdersActivity activity, Bundle value) {
		activity.extras = value;
	}

	public static void setSelectedOrder(WoWoOrdersActivity activity, Order value) {
		activity.selectedOrder = value;
	}

	public static void setEmpty(WoWoOrdersActivity activity, boolean value) {
		activity.empty = value;
	}

	public static void setFirstPage(WoWoOrdersActivity activity, boolean value) {
		activity.firstPage = value;
	}

	public static void setFromCache(WoWoOrdersActivity activity, boolean value) {
		activity.fromCache = value;
	}

	public static void setLoading(WoWoOrdersActivity activity, boolean value) {
		activity.loading = value;
	}

	public static void setHasMore(WoWoOrdersActivity activity, boolean value) {
		activity.hasMoreFlag = value;
	}

	public static void setOrderId(WoWoOrdersActivity activity, String value) {
		activity.orderId = value;
	}

	public static void setPage(WoWoOrdersActivity activity, int value) {
		activity.page = value;
	}

	public static void setCategory(WoWoOrdersActivity activity, String value) {
		activity.pendingKeyword = value;
	}

	/**
	 * Wrappers that let helpers run the private append and back logic on a given activity.
	 */
	public static List appendOrdersFor(WoWoOrdersActivity activity, List list, OrderResponse response) {
		return activity.appendOrders(list, response);
	}

	public static void triggerBack(WoWoOrdersActivity activity) {
		activity.goBack();
	}
}
