/*
 * Application subclass that holds process-wide shared state. onCreate publishes the instance
 * through a static field, configures the location client and installs the crash handler through
 * Utils. Public fields carry session, city and user values for direct access, while the bitmap
 * cache, a 50-thread pool and an item list are created lazily on first request. getInstance
 * returns null until the framework has called onCreate.
 */
package com.elreza.utils;

import android.app.Application;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elreza.response.AppResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import unnamed.BitmapMemoryCache;
import unnamed.WorkerThreadFactory;

public class WoContext extends Application {

	/**
	 * Shared by every pool this class creates, so all its threads come from WorkerThreadFactory.
	 */
	private static final ThreadFactory threadFactory = new WorkerThreadFactory();

	public Map cacheA = new HashMap();

	public Map cacheB = new HashMap();

	public Map cacheC = new HashMap();

	public Map cacheD = new HashMap();

	public LocationClient locationClient = null;
	public StringBuffer logBuffer = new StringBuffer();
	public int counter = 0;

	private BitmapMemoryCache apiClient;
	private ExecutorService threadPool;
	private ArrayList items;

	private static WoContext mContext;

	private Context baseContext;

	public String cityCode, cityName, sessionId,userId;
	public String alipayUserId, authCode, appId, version;
	public boolean isOffline, tabMainStarted;
	private boolean isTagged;
	private AppResponse appResponse;

	public static WoContext getInstance() {
		return mContext;
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 使用gps
		option.setCoorType("gcj02"); // 设置返回值的坐标类型
		// Requests fixes every 100 ms in GCJ-02 coordinates with full address data; this method
		// configures the client but does not start it.
		option.setScanSpan(100); // 设置发起定位请求的间隔时间为100ms
		option.setAddrType("all");
		locationClient.setLocOption(option);

	}

	public void setAppResponse(AppResponse appResponse) {
		this.appResponse = appResponse;
	}

	public void setOffline(boolean offline) {
		isOffline = offline;
	}

	/**
	 * setInited and isInited read and write tabMainStarted, the same field that is exposed
	 * publicly.
	 */
	public void setInited(boolean isInited) {
		this.tabMainStarted = isInited;
	}

	public boolean isInited() {
		return tabMainStarted;
	}

	public void setTagged(boolean isTagged) {
		this.isTagged = isTagged;
	}

	public boolean isTagged() {
		return isTagged;
	}

	public BitmapMemoryCache getApiClient() {
		if (apiClient == null) {
			apiClient = BitmapMemoryCache.getInstance(this);
		}
		return apiClient;
	}

	public ExecutorService getThreadPool() {
		if (threadPool == null) {
			// Created on the first call and reused afterwards, with a fixed size of 50 threads.
			threadPool = Executors.newFixedThreadPool(50, threadFactory);
		}
		return threadPool;
	}

	public ArrayList getItems() {
		if (items == null) {
			items = new ArrayList();
		}
		return items;
	}

	@Override
	public void onCreate() {
		// Set first, so getInstance works for anything reached later in onCreate. locationClient
		// must exist before initLocation configures it, and the Utils call also loads the native
		// library.
		mContext = this;
		baseContext = getBaseContext();
		locationClient = new LocationClient(this);
		initLocation();
		Utils.getInstance().setUncaughtHandler();
		super.onCreate();
	}
}
