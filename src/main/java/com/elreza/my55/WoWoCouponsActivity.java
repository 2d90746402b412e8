/*
 * Shows a list of 窝窝券 certificates in a CustomListView, filled either from the local
 * CertificateDao store or by a CertificatesLoadTask. onCreate calls initViews first. initViews
 * binds the views, reads the "ok"/"alipay" intent flags and the first-login preference, and
 * registers the alipayclose receiver. onCreate then attaches the listeners and picks the first
 * data source. The paging, loading and result state lives in private fields, which the helper
 * classes reach through the static get/set/trigger methods at the bottom by passing this activity
 * in. The receiver registered in initViews is unregistered in onDestroy, so those two calls must
 * stay paired.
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
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.Category;
import com.elreza.entity.Certificate;
import com.elreza.response.CertificatesResponse;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.CertificateAdapter;
import unnamed.CertificateDao;
import unnamed.CertificatesLoadTask;
import unnamed.CouponsBackClickListener;
import unnamed.CouponsFinishReceiver;
import unnamed.CouponsItemClickListener;
import unnamed.CouponsLoadCallback;
import unnamed.CouponsMessageHandler;
import unnamed.CouponsRefreshClickListener;
import unnamed.CouponsScrollListener;
import unnamed.CouponsShareClickListener;
import unnamed.LoadingDialogBuilder;
import unnamed.AppConstants;
import unnamed.SortMenuPopup;
import unnamed.TabHolder;

/**
 * 窝窝券
 */
public class WoWoCouponsActivity extends BaseActivity {

	private LoadingDialogBuilder loader;
	/**
	 * True while the next load should be treated as a first page. The cache path in onCreate
	 * clears it, and the empty-cache path sets it again before loading.
	 */
	private boolean firstPage = true;

	private ImageView closeView;
	private LinearLayout reloadLayout;
	private TextView messageView;
	private TextView categoryView;
	/**
	 * Sort categories loaded under the "qs" key. Only the first entry's name is shown at start-up.
	 */
	private List categories;
	private int page = 0;
	private String keyword = "";
	private String pendingId;

	/**
	 * Rows currently on screen. After a cache hit in onCreate it is the same object as cachedList,
	 * so changes to one show in the other.
	 */
	private List list;
	/**
	 * Rows read from CertificateDao. updateEmptyState treats null or empty here as "nothing to
	 * fall back on".
	 */
	private List cachedList;
	private CustomListView listView;
	private List certificates;
	private CertificateAdapter adapter;
	private boolean fromCache;
	private String category = "";
	private ApiClient manager;
	private boolean loading;
	private boolean hasMore = true;
	private boolean firstLogin = true;
	private SharedPreferences prefs11;
	private CertificatesResponse response;
	/**
	 * Set only through setEmpty. While true, updateEmptyState changes nothing.
	 */
	private boolean empty;
	/**
	 * Read from the "ok" extra, default 1. A value of 0 makes onCreate skip the cache and go to
	 * the network, and makes goBack switch to tab 2.
	 */
	private int okFlag;
	/**
	 * Read from the "alipay" extra, default 1. A value of 0 makes goBack also send the alipayclose
	 * broadcast.
	 */
	private int alipayFlag;
	private Certificate selectedCertificate;

	private Dialog dialog;

	/**
	 * Public so helper classes can post to it. CouponsMessageHandler is handed this activity so it
	 * can use the static accessors.
	 */
	public Handler handler = new CouponsMessageHandler(this);

	private void initViews() {
		closeView = (ImageView) findViewById(R.id.closeiv);
		// The same "wowoPrefs" file is opened by WoWoOrdersActivity, so keys written here are
		// visible there.
		prefs11 = getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		
		// The default of true means a missing key counts as a first visit.
		firstLogin = prefs11.getBoolean("first_login_certificate", true);
		// The receiver field is created when the activity is constructed, so it already exists
		// here. This registration must run only once per instance to match the single unregister
		// in onDestroy.
		registerReceiver(alipayReceiver, new IntentFilter("com.wwt.hotel.alipayclose"));

		reloadLayout = (LinearLayout) findViewById(R.id.reload);
		messageView = (TextView) findViewById(R.id.message);

		categoryView = (TextView) findViewById(R.id.category);

		listView = (CustomListView) findViewById(R.id.listview);
		listView.setVerticalFadingEdgeEnabled(false);

		manager = ApiClient.getInstance();
		okFlag = getIntent().getIntExtra("ok", 1);
		alipayFlag = getIntent().getIntExtra("alipay", 1);

		// The result may be null or empty, hence the guard before reading index 0.
		categories = SortMenuPopup.loadSortCategories(this, "qs");

		if (categories != null && categories.size() > 0) {
			categoryView.setText(((Category) categories.get(0)).getName());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my55coupons);
		initViews();

		closeView.setOnClickListener(new CouponsBackClickListener(this));

		categoryView.setOnClickListener(new CouponsShareClickListener(this));
		reloadLayout.setOnClickListener(new CouponsRefreshClickListener(this));

		listView.setRefreshListener(new CouponsLoadCallback(this));

		listView.setOnScrollListener(new CouponsScrollListener(this));
		listView.setOnItemClickListener(new CouponsItemClickListener(this));

		// Three start-up paths. With okFlag 0 the code always loads from the network. Otherwise a
		// first visit loads from the network, and a later visit tries the cache first. On both
		// first-visit paths the flag is written as false so the next start goes to the cache.
		if (okFlag == 0) {

			if (firstLogin) {
				// commit() writes synchronously, so the flag is stored before the load task
				// starts.
				prefs11.edit().putBoolean("first_login_certificate", false).commit();
			}
			new CertificatesLoadTask(this).execute((Void) null);
		} else {
			if (firstLogin) {
				prefs11.edit().putBoolean("first_login_certificate", false).commit();
				new CertificatesLoadTask(this).execute((Void) null);

			} else {
				try {
					cachedList = CertificateDao.getInstance().queryAll();
					// Cache hit: the cached rows go on screen at once through a new adapter. Then
					// beginRefresh is called on a list that already has its refresh listener
					// attached.
					if (cachedList != null && cachedList.size() > 0) {
						list = cachedList;

						this.fromCache = false;
						adapter = new CertificateAdapter(this, cachedList);
						listView.setAdapter(adapter);
						firstPage = false;
						listView.beginRefresh();

					} else {
						// Empty or null cache: falls back to a network load that is treated as a
						// first page.
						firstPage = true;
						new CertificatesLoadTask(this).execute((Void) null);

					}
				} catch (Exception e) {
					e.printStackTrace();
					messageView.setText(getString(R.string.connect_error));

				}
			}
		}
	}

	/**
	 * An instance initializer, so it runs before onCreate even though it is declared below it.
	 */
	private BroadcastReceiver alipayReceiver = new CouponsFinishReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws, so this depends on initViews
		// having completed.
		this.unregisterReceiver(alipayReceiver);
	}

	/**
	 * Clears pendingId on every exit. When both flags are 0, the tab-change broadcast with index 2
	 * is sent twice and tab 2 is selected twice. TabHolder.tabHost is a static field and must be
	 * set before either branch runs.
	 */
	private void goBack() {
		pendingId = null;
		if (okFlag == 0) {
			Intent intent = new Intent("com.wwt.hotel.10003");
			intent.putExtra("index", 2);
			sendBroadcast(intent);
			TabHolder.tabHost.setCurrentTab(2);
		}

		if (alipayFlag == 0) {
			// This activity listens for the same action itself, so its own CouponsFinishReceiver
			// also receives this broadcast.
			sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			Intent intent = new Intent("com.wwt.hotel.10003");
			intent.putExtra("index", 2);
			sendBroadcast(intent);
			TabHolder.tabHost.setCurrentTab(2);
		}

		AppConstants.log("devuser", "back");
	}

	/**
	 * 添加数据信息
	 */
	private List appendCertificates(List list, CertificatesResponse response) {
		List _list = response.getCertificates();
		int n = _list != null ? _list.size() : 0;

		for (int i = 0; i < n; i++) {
			list.add(response.getCertificates().get(i));
		}

		return list;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * With empty false: an empty, non-null list shows the grey "no coupons found, go keep
	 * shopping" text plus the reload layout. Otherwise, a null or empty cachedList shows
	 * connect_error plus the reload layout. If list has rows and cachedList also has rows, nothing
	 * changes. If list has rows but cachedList is null, the connect_error branch is still taken.
	 */
	private void updateEmptyState() {

		if (!this.empty) {
			if (list != null && list.size() == 0) {
				messageView.setText(Html
						.fromHtml("<font color=\"#646464\">没有找到窝窝券信息哦,</font><br><font color=\"#646464\">去继续购物吧</font>"));
				reloadLayout.setVisibility(View.VISIBLE);
			} else if (cachedList == null || cachedList.size() <= 0) {
				reloadLayout.setVisibility(View.VISIBLE);
				messageView.setText(this.getString(R.string.connect_error));
			}
		}
	}

	@Override
	protected void onPause() {
		// Closes any dialog set through setDialog when the screen leaves the foreground.
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Static accessors give outside helper classes read access to private state. Each one takes
	 * the activity explicitly.
	 */
	public static CertificateAdapter getAdapter(WoWoCouponsActivity activity) {
		return activity.adapter;
	}

	public static List getList(WoWoCouponsActivity activity) {
		return activity.list;
	}

	public static List getCertificates(WoWoCouponsActivity activity) {
		return activity.certificates;
	}

	public static CertificatesResponse getResponse(WoWoCouponsActivity activity) {
		return activity.response;
	}

	public static ApiClient getManager(WoWoCouponsActivity activity) {
		return activity.manager;
	}

	public static Dialog getDialog(WoWoCouponsActivity activity) {
		return activity.dialog;
	}

	public static CustomListView getListView(WoWoCouponsActivity activity) {
		return activity.listView;
	}

	public static TextView getMessageView(WoWoCouponsActivity activity) {
		return activity.messageView;
	}

	public static LinearLayout getReloadLayout(WoWoCouponsActivity activity) {
		return activity.reloadLayout;
	}

	public static TextView getCategoryView(WoWoCouponsActivity activity) {
		return activity.categoryView;
	}

	public static List getCategories(WoWoCouponsActivity activity) {
		return activity.categories;
	}

	public static String getKeyword(WoWoCouponsActivity activity) {
		return activity.keyword;
	}

	public static Certificate getSelectedCertificate(WoWoCouponsActivity activity) {
		return activity.selectedCertificate;
	}

	public static boolean isFirstPage(WoWoCouponsActivity activity) {
		return activity.firstPage;
	}

	public static boolean isFromCache(WoWoCouponsActivity activity) {
		return activity.fromCache;
	}

	public static boolean isLoading(WoWoCouponsActivity activity) {
		return activity.loading;
	}

	public static boolean hasMore(WoWoCouponsActivity activity) {
		return activity.hasMore;
	}

	public static String getPendingId(WoWoCouponsActivity activity) {
		return activity.pendingId;
	}

	public static int getPage(WoWoCouponsActivity activity) {
		return activity.page;
	}

	public static String getCategory(WoWoCouponsActivity activity) {
		return activity.category;
	}

	public static LoadingDialogBuilder getLoader(WoWoCouponsActivity activity) {
		return activity.loader;
	}

	/**
	 * Setters paired with the getters above. Helpers write results and paging state back through
	 * them.
	 */
	public static void setAdapter(WoWoCouponsActivity activity, CertificateAdapter value) {
		activity.adapter = value;
	}

	public static void setList(WoWoCouponsActivity activity, List value) {
		activity.list = value;
	}

	public static void setCertificates(WoWoCouponsActivity activity, List value) {
		activity.certificates = value;
	}

	public static void setResponse(WoWoCouponsActivity activity, CertificatesResponse value) {
		activity.response = value;
	}

	public static void setDialog(WoWoCouponsActivity activity, Dialog value) {
		activity.dialog = value;
	}

	public static void setKeyword(WoWoCouponsActivity activity, String value) {
		activity.keyword = value;
	}

	public static void setSelectedCertificate(WoWoCouponsActivity activity, Certificate value) {
		activity.selectedCertificate = value;
	}

	public static void setEmpty(WoWoCouponsActivity activity, boolean value) {
		activity.empty = value;
	}

	public static void setFirstPage(WoWoCouponsActivity activity, boolean value) {
		activity.firstPage = value;
	}

	public static void setFromCache(WoWoCouponsActivity activity, boolean value) {
		activity.fromCache = value;
	}

	public static void setLoading(WoWoCouponsActivity activity, boolean value) {
		activity.loading = value;
	}

	public static void setHasMore(WoWoCouponsActivity activity, boolean value) {
		activity.hasMore = value;
	}

	public static void setPendingId(WoWoCouponsActivity activity, String value) {
		activity.pendingId = value;
	}

	public static void setPage(WoWoCouponsActivity activity, int value) {
		activity.page = value;
	}

	public static void setCategory(WoWoCouponsActivity activity, String value) {
		activity.category = value;
	}

	public static void setLoader(WoWoCouponsActivity activity, LoadingDialogBuilder value) {
		activity.loader = value;
	}

	/**
	 * Wrappers that let helpers run the private append, back and empty-state logic on a given
	 * activity.
	 */
	public static List appendCertificatesFor(WoWoCouponsActivity activity, List list, CertificatesResponse response) {
		return activity.appendCertificates(list, response);
	}

	public static void triggerBack(WoWoCouponsActivity activity) {
		activity.goBack();
	}

	public static void triggerEmptyCheck(WoWoCouponsActivity activity) {
		activity.updateEmptyState();
	}
}
