/*
 * Hosts the app's four bottom tabs in a TabHost and sets up app-wide services when the main screen
 * is created. onCreate registers four broadcast receivers, which onDestroy removes again. It also
 * schedules work based on the "firstlogin" preference and starts push work. Then it either
 * requests a one-time location fix or, when the launching intent carries a "firstlogin" extra,
 * replays saved login data and starts a login thread. The radio buttons and radio group get helper
 * listeners, and the TabHost is kept in the static TabHolder.tabHost. Helper classes read and
 * change this activity's private state only through the static accessors at the end.
 */
package com.elreza;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.android.pushservice.PushManager;
import com.elreza.more.MoreActivity;
import com.elreza.myaccount.AccountActivity;
import com.elreza.response.LoginResponse;
import com.elreza.utils.Utils;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ApiClient;
import unnamed.BaseDao;
import unnamed.LoadingDialogBuilder;
import unnamed.LocationReportRunnable;
import unnamed.LoginReceiver;
import unnamed.MessageDao;
import unnamed.ScheduleRunnable;
import unnamed.TabCheckedChangeListener;
import unnamed.TabHolder;
import unnamed.TabLoginRunnable;
import unnamed.TabMainHandler;
import unnamed.TabRefreshReceiver;
import unnamed.TabReloadReceiver;
import unnamed.HomeTabReceiver;
import unnamed.ThirdTabClickListener;
import unnamed.HomeTabClickListener;
import unnamed.FavoriteTabClickListener;
import unnamed.AccountTabClickListener;

public class TabMainActivity extends TabActivity implements BDLocationListener {

	TextView no_read;
	
	ImageView can_comment;

	private RadioGroup main_radio;
	RadioButton radio_button0;
	RadioButton radio_button1;
	RadioButton radio_button2;
	RadioButton radio_button3;

	private String city;
	private Dialog waitingDialog;

	MessageDao msgdao;

	private SharedPreferences pref;

	public LocationClient locationClient;

	private boolean hasReceiveLoaction;

	private ApiClient dataManager;
	private LoadingDialogBuilder loadingDialogBuilder;

	private LoginResponse loginr;

	private boolean tabVisible = true;
	private boolean loginIng;

	private final int TAB_INDEX_LIMIT = 9;
	private final int TAB_INDEX_PRE = TAB_INDEX_LIMIT -1;

	private BroadcastReceiver refreshRecevier = new TabRefreshReceiver(TabMainActivity.this);
	private BroadcastReceiver nccRecevier = new TabReloadReceiver(TabMainActivity.this);
	private BroadcastReceiver alipayCloseReceiver = new HomeTabReceiver(TabMainActivity.this);
	private BroadcastReceiver broadcastReceiver = new LoginReceiver(TabMainActivity.this);

	public Handler handler = new TabMainHandler(this);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Key events go to the activity of the current tab instead of being handled by this host,
		// so back and other keys act inside the visible tab.
		return getCurrentActivity().dispatchKeyEvent(event);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_bottom_main);
		// Private preferences used by the badge, login and location code below; helpers reach the
		// same object through getPrefs.
		pref = getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		WoContext.getInstance().setInited(true);

		Display display = getWindowManager().getDefaultDisplay();

		// Each receiver registered here has a matching unregisterReceiver call in onDestroy, and
		// the two lists must stay in step.
		IntentFilter filter3 = new IntentFilter();
		filter3.addAction("com.wwt.hotel.alipayclose");
		this.registerReceiver(alipayCloseReceiver, filter3);

		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("com.wwt.hotel.10003");
		this.registerReceiver(broadcastReceiver, filter1);

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("com.wwt.hotel.10005");
		this.registerReceiver(refreshRecevier, filter2);

		IntentFilter filter4 = new IntentFilter();
		filter4.addAction("com.wwt.hotel.ncc_broadcast");
		this.registerReceiver(nccRecevier, filter4);

		((WoContext) getApplication()).tabMainStarted = true;

		loadingDialogBuilder = new LoadingDialogBuilder(TabMainActivity.this, getString(R.string.alert_waiting));
		dataManager = ApiClient.getInstance();

		main_radio = (RadioGroup) this.findViewById(R.id.main_radio);

		no_read = (TextView) findViewById(R.id.no_read);
		
		can_comment = (ImageView) findViewById(R.id.can_comment);

		BaseDao.initialize(this);
		msgdao = MessageDao.getInstance();

		// The "url" extra is parsed as a URI and opened with ACTION_VIEW on top of the tabs; a
		// missing or empty extra skips this.
		String orderId = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(orderId)) {
			Intent intent_order = new Intent(Intent.ACTION_VIEW);
			intent_order.setData(Uri.parse(orderId));
			startActivity(intent_order);
		}

		// The preference defaults to true, so on the first run the alarm is scheduled here on the
		// main thread; on later runs ScheduleRunnable runs on a new thread instead. The flag is
		// cleared only at the end of onCreate, so both checks in one onCreate see the same value.
		if (pref.getBoolean("firstlogin", true)) {
			Utils.getInstance().scheduleAlarm(TabMainActivity.this, AppConstants.pageSizes, false);
		} else {
			new Thread(new ScheduleRunnable(this)).start();
		}
		// Binds to the push service; PushMessageReceiver then stores the ids and sets the city tags.
		PushManager.startWork(getApplicationContext(), 0, Utils.getMetaData(this, "api_key"));

		radio_button0 = (RadioButton) findViewById(R.id.radio_button0);
		radio_button1 = (RadioButton) findViewById(R.id.radio_button1);
		radio_button2 = (RadioButton) findViewById(R.id.radio_button2);
		radio_button3 = (RadioButton) findViewById(R.id.radio_button3);

		// This reads the intent extra, not the preference of the same name. Without the extra, the
		// application's shared location client starts with this activity as listener. With it, no
		// location is requested, and locationClient stays null unless set elsewhere.
		if (!getIntent().getBooleanExtra("firstlogin", false)) {
			locationClient = ((WoContext) getApplication()).locationClient;
			locationClient.registerLocationListener(this);
			locationClient.start();
		} else {
			Intent intent_login = new Intent("com.wwt.hotel.10003");
			String mu = pref.getString("mu", "");
			String newverurl = pref.getString("newverurl", "");
			String prompt = pref.getString("prompt", "");
			intent_login.putExtra("login", new String[] { mu, newverurl, prompt });
			// The broadcast goes to the action broadcastReceiver was registered for above, and
			// only when both mu and newverurl are saved; the login thread starts either way.
			if (!"".equals(mu) && !"".equals(newverurl)) {
				sendBroadcast(intent_login);
			}
			new Thread(new TabLoginRunnable(TabMainActivity.this)).start();
		}

		radio_button0.setOnClickListener(new HomeTabClickListener(this));

		radio_button1.setOnClickListener(new FavoriteTabClickListener(this));

		radio_button2.setOnClickListener(new AccountTabClickListener(this));

		radio_button3.setOnClickListener(new ThirdTabClickListener(this));

		// The TabHost is stored in a static field so helpers can reach it without this activity;
		// each onCreate replaces it. Tabs are added with tags "1" to "4" as home, favorite,
		// account and more.
		TabHolder.tabHost = (TabHost) this.findViewById(android.R.id.tabhost);

		TabHolder.tabHost.addTab(TabHolder.tabHost.newTabSpec("1").setIndicator("").setContent(new Intent(this, HomeActivity.class)));

		TabHolder.tabHost.addTab(TabHolder.tabHost.newTabSpec("2").setIndicator("").setContent(new Intent(this, FavoriteActivity.class)));

		TabHolder.tabHost.addTab(TabHolder.tabHost.newTabSpec("3").setIndicator("").setContent(new Intent(this, AccountActivity.class)));

		TabHolder.tabHost.addTab(TabHolder.tabHost.newTabSpec("4").setIndicator("").setContent(new Intent(this, MoreActivity.class)));

		// The marker is pinned top right and pushed left by a quarter of the screen width plus
		// 13dp. For example, on a 1080px-wide display the right margin is 270px plus dp2px(13),
		// which lands over the third of four equally wide buttons.
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);

		fl.setMargins(0, AppUtils.dp2px(1.0F), AppUtils.dp2px(13.0F) + display.getWidth() / 4, 0);
		can_comment.setLayoutParams(fl);

		main_radio.setOnCheckedChangeListener(new TabCheckedChangeListener(this));

		// Cleared after the first run so the alarm branch above runs only once per install.
		if (pref.getBoolean("firstlogin", true)) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("firstlogin", false).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
		unregisterReceiver(alipayCloseReceiver);
		unregisterReceiver(refreshRecevier);
		unregisterReceiver(nccRecevier);

		// locationClient is null when the intent carried the "firstlogin" extra, hence the check.
		if (null != locationClient) {
			locationClient.unRegisterLocationListener(this);
			locationClient.stop();
		}
	}

	// Shows the unread marker when there are unread messages, a new version or a new-message flag.
	private void updateUnreadBadge() {
		// Counts message rows whose isread column equals "0".
		int unRead = msgdao.countRows(new String[] { "isread" }, new String[] { "0" });
		String newverurl = pref.getString("newverurl", "");
		if (unRead > 0 || !"".equals(newverurl) || pref.getBoolean("hasnewmsg", false)) {
			no_read.setVisibility(View.VISIBLE);
		} else {
			no_read.setVisibility(View.GONE);
		}
	}

	private void updateCommentBadge() {
		// Shows the marker only for a non-empty value other than "0": "3" shows it, while "0" or
		// "" hides it.
		String ncc = pref.getString("extra_ncc", "").trim();
		if (ncc != null && !"".equals(ncc) && !"0".equals(ncc)) {
			can_comment.setVisibility(View.VISIBLE);
		} else {
			can_comment.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		// Recomputed each time the host comes back to the foreground, so changes made while
		// another screen was open show up.
		updateUnreadBadge();
		super.onResume();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// The first non-null fix removes the listener and stops the client, so only one fix is
		// used. The coordinates are stored as "longitude,latitude", for example "116.4,39.9", and
		// then reported on a worker thread.
		if (null != location) {
			if (null != locationClient) {
				locationClient.unRegisterLocationListener(this);
				locationClient.stop();
			}

			pref.edit().putString("lon_lat", location.getLongitude() + "," + location.getLatitude()).commit();
			new Thread(new LocationReportRunnable(TabMainActivity.this, location)).start();
			locationClient.stop();
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	/**
	 * These static accessors are the only way the helper classes read and write this activity's
	 * private fields. refreshUnreadBadge and refreshCommentBadge change view visibility, so they
	 * must be called on the UI thread.
	 */
	public static SharedPreferences getPrefs(TabMainActivity activity) {
		return activity.pref;
	}

	public static String getCityName(TabMainActivity activity) {
		return activity.city;
	}

	public static void setCityName(TabMainActivity activity, String city) {
		activity.city = city;
	}

	public static LoginResponse getLoginResponse(TabMainActivity activity) {
		return activity.loginr;
	}

	public static void setLoginResponse(TabMainActivity activity, LoginResponse loginr) {
		activity.loginr = loginr;
	}

	public static Dialog getWaitingDialog(TabMainActivity activity) {
		return activity.waitingDialog;
	}

	public static void setWaitingDialog(TabMainActivity activity, Dialog dialog) {
		activity.waitingDialog = dialog;
	}

	public static LoadingDialogBuilder getLoadingDialogBuilder(TabMainActivity activity) {
		return activity.loadingDialogBuilder;
	}

	public static boolean isLoginInProgress(TabMainActivity activity) {
		return activity.loginIng;
	}

	public static void setLoginInProgress(TabMainActivity activity, boolean loginIng) {
		activity.loginIng = loginIng;
	}

	public static boolean isLocationReceived(TabMainActivity activity) {
		return activity.hasReceiveLoaction;
	}

	public static void setLocationReceived(TabMainActivity activity, boolean received) {
		activity.hasReceiveLoaction = received;
	}

	public static void setTabVisible(TabMainActivity activity, boolean tabVisible) {
		activity.tabVisible = tabVisible;
	}

	public static RadioGroup getTabRadioGroup(TabMainActivity activity) {
		return activity.main_radio;
	}

	public static void refreshUnreadBadge(TabMainActivity activity) {
		activity.updateUnreadBadge();
	}

	public static void refreshCommentBadge(TabMainActivity activity) {
		activity.updateCommentBadge();
	}
}
