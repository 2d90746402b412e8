/*
 * Shows a list of recommended apps. onCreate reads the session id, wires the close, reload,
 * refresh, scroll and item-click listeners, and starts RecommendLoadTask once for the first data.
 * Loading state lives in private fields: the current and temporary lists, the adapter, the last
 * AppResponse and flags for more pages, loading in progress, loaded and no data. Helper classes
 * reach that state only through the static getter and setter pairs, each taking the activity as
 * its first argument. Back clears the app response held by WoContext before the default handling
 * runs.
 */
package com.elreza.more;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.response.AppResponse;
import com.elreza.utils.WoContext;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.RecommendAppFinishListener;
import unnamed.RecommendAdapter;
import unnamed.RecommendItemClickListener;
import unnamed.RecommendLoadCallback;
import unnamed.RecommendLoadTask;
import unnamed.RecommendScrollListener;
import unnamed.ReloadClickListener;

public class RecommendAppActivity extends BaseActivity {

	private Context appContext;
	private LinearLayout reloadLayout;
	private CustomListView listView;

	private TextView messageView;

	/**
	 * noData, loadingMore and dataLoaded start false, while hasMore and allowScroll start true and
	 * keyword starts empty. These are the values helpers read before any load changes them.
	 */
	private boolean noData;
	private boolean loadingMore;
	private boolean dataLoaded;
	private boolean hasMore = true;
	private boolean allowScroll = true;
	private String keyword = "";
	private String sessionId;

	private RecommendAdapter adapter;

	/**
	 * Raw List types, so elements come out as Object and readers must cast them.
	 */
	private List appList;

	private List tempAppList;

	private ApiClient appManager;
	private AppResponse appResponse;
	private WoContext woContext;
	private SharedPreferences sharedPrefs;
	private ImageView closeImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommendlayout);

		closeImageView = (ImageView) findViewById(R.id.closeiv);

		closeImageView.setOnClickListener(new RecommendAppFinishListener(this));
		appContext = this;
		sharedPrefs = getBaseContext().getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);
		// Empty string when no session id is stored.
		sessionId = sharedPrefs.getString("sessionid", "");

		woContext = WoContext.getInstance();
		appManager = ApiClient.getInstance();

		reloadLayout = (LinearLayout) findViewById(R.id.reload);
		messageView = (TextView) findViewById(R.id.message);
		listView = (CustomListView) findViewById(R.id.listview);

		listView.setVerticalFadingEdgeEnabled(false);

		listView.setRefreshListener(new RecommendLoadCallback(this));


		// The first load starts in onCreate, before the reload row gets its click listener.
		new RecommendLoadTask(this).execute((Void) null);

		reloadLayout.setOnClickListener(new ReloadClickListener(this));

		// Turns off the list's drawing and scrolling caches; the fading-edge call repeats the one
		// above.
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setAlwaysDrawnWithCacheEnabled(false);
		listView.setDrawingCacheEnabled(false);
		listView.setWillNotCacheDrawing(false);
		listView.setScrollingCacheEnabled(false);
		listView.setOnScrollListener(new RecommendScrollListener(this));
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The event still goes to super afterwards, so the usual Back handling runs after the
			// WoContext response is cleared.
			woContext.setAppResponse(null);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Setters replace the field outright, so the object passed to a setter is the one the matching
	 * getter later returns.
	 */
	public static RecommendAdapter getAdapter(RecommendAppActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(RecommendAppActivity activity, RecommendAdapter adapter) {
		activity.adapter = adapter;
	}

	public static Context getAppContext(RecommendAppActivity activity) {
		return activity.appContext;
	}

	public static List getAppList(RecommendAppActivity activity) {
		return activity.appList;
	}

	public static void setAppList(RecommendAppActivity activity, List appList) {
		activity.appList = appList;
	}

	public static ApiClient getAppManager(RecommendAppActivity activity) {
		return activity.appManager;
	}

	public static AppResponse getAppResponse(RecommendAppActivity activity) {
		return activity.appResponse;
	}

	public static void setAppResponse(RecommendAppActivity activity, AppResponse appResponse) {
		activity.appResponse = appResponse;
	}

	public static String getKeyword(RecommendAppActivity activity) {
		return activity.keyword;
	}

	public static void setKeyword(RecommendAppActivity activity, String keyword) {
		activity.keyword = keyword;
	}

	public static CustomListView getListView(RecommendAppActivity activity) {
		return activity.listView;
	}

	public static TextView getMessageView(RecommendAppActivity activity) {
		return activity.messageView;
	}

	public static LinearLayout getReloadLayout(RecommendAppActivity activity) {
		return activity.reloadLayout;
	}

	public static String getSessionId(RecommendAppActivity activity) {
		return activity.sessionId;
	}

	public static List getTempAppList(RecommendAppActivity activity) {
		return activity.tempAppList;
	}

	public static void setTempAppList(RecommendAppActivity activity, List tempAppList) {
		activity.tempAppList = tempAppList;
	}

	public static boolean hasMore(RecommendAppActivity activity) {
		return activity.hasMore;
	}

	public static void setHasMore(RecommendAppActivity activity, boolean hasMore) {
		activity.hasMore = hasMore;
	}

	public static boolean isAllowScroll(RecommendAppActivity activity) {
		return activity.allowScroll;
	}

	public static void setAllowScroll(RecommendAppActivity activity, boolean allowScroll) {
		activity.allowScroll = allowScroll;
	}

	public static boolean isDataLoaded(RecommendAppActivity activity) {
		return activity.dataLoaded;
	}

	public static void setDataLoaded(RecommendAppActivity activity, boolean dataLoaded) {
		activity.dataLoaded = dataLoaded;
	}

	public static boolean isLoadingMore(RecommendAppActivity activity) {
		return activity.loadingMore;
	}

	public static void setLoadingMore(RecommendAppActivity activity, boolean loadingMore) {
		activity.loadingMore = loadingMore;
	}

	public static boolean isNoData(RecommendAppActivity activity) {
		return activity.noData;
	}

	public static void setNoData(RecommendAppActivity activity, boolean noData) {
		activity.noData = noData;
	}
}
