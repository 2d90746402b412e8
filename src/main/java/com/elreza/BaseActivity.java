/*
 * Common base for the app's screens. onCreate caches the screen density in AppConstants, opens the
 * "wowoPrefs" preferences and initializes BaseDao when the stored version matches the running one.
 * It also registers a connectivity receiver, which onDestroy unregisters. onCreate, onStart and
 * onStop each write the current time under "backgroundtime", so onStart can tell how long the app
 * was away.
 */
package com.elreza;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.elreza.utils.Utils;

import unnamed.AppConstants;
import unnamed.BaseDao;
import unnamed.ConnectivityReceiver;

public class BaseActivity extends Activity {
	public boolean paused;
	public SharedPreferences prefs;
	protected final String tag = "sample_user";
	protected SharedPreferences.Editor prefsEditor;
	protected final boolean autoRefresh = true;
	protected boolean imageHidden;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so these two calls must stay paired.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

	/**
	 * 应用程序启动时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Density is a shared static, so only an activity that finds it unset (zero or less)
		// queries the display. onResume repeats the same check.
		if (AppConstants.density <= 0) {
			final Display d = getWindowManager().getDefaultDisplay();
			final DisplayMetrics metrics = new DisplayMetrics();
			d.getMetrics(metrics);
			AppConstants.density = metrics.density;
		}
		prefs = getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		this.prefsEditor = prefs.edit();
		try {
			String oldVersion = prefs.getString("versionid", "");
			String newVersion = Utils.getInstance().getVersionName(this);
			// BaseDao is initialized only when the stored "versionid" equals the current version
			// name. An exception during the lookup skips initialization silently.
			if (oldVersion.equals(newVersion)) {
				BaseDao.initialize(this);
			}
		} catch (Exception e) {
		}
		/* 记录当前时间 */
		prefs.edit().putLong("backgroundtime", System.currentTimeMillis()).commit();

		imageHidden = prefs.getBoolean("imghide", false);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.paused = false;
		if (AppConstants.density <= 0) {
			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			AppConstants.density = metrics.density;
		}
		imageHidden = prefs.getBoolean("imghide", false);
	}

	@Override
	protected void onStart() {
		super.onStart();
		getWindow().clearFlags(134217728); // 清除窗口标志 0x08000000
		long current = System.currentTimeMillis();
		long backgroundTime = prefs.getLong("backgroundtime", current);
		/* 大于8个小时以上时，自动显示闪屏页面 */
		if ((current - backgroundTime > 28800000)) {
			prefs.edit().putLong("backgroundtime", current).commit();
			startActivity(new Intent(BaseActivity.this, LoadingActivity.class));
		} else {
			prefs.edit().putLong("backgroundtime", current).commit();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		prefs.edit().putLong("backgroundtime", System.currentTimeMillis()).commit();
	}
}
