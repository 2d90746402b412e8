/*
 * Hosts a purchase page in a WebView. onCreate reads "buyurl" from the intent, appends the stored
 * session id through AppUtils.appendWwsid and loads the result. It also registers two broadcast
 * receivers, which onDestroy unregisters. The static accessors let other classes read and set
 * private fields, and handleSessionUrl stores a session id taken from a URL.
 */
package com.elreza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.wwt.hotel.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.BuyWebViewClient;
import unnamed.CloseBuyListener;
import unnamed.BuyFinishReceiver;
import unnamed.FourStrings;
import unnamed.SessionReceiver;

public class BuyActivity extends BaseActivity {

	private String buyUrl = "";
	private Context appContext;
	private FourStrings payHelper;
	private BroadcastReceiver payReceiver = new SessionReceiver(this);
	private BroadcastReceiver alipayCloseReceiver = new BuyFinishReceiver(this);
	/**
	 * Same "wowoPrefs" file that BaseActivity uses, opened here through the base context. It holds
	 * the "sessionid" value.
	 */
	private SharedPreferences prefs2;
	/**
	 * The buy URL with the session id appended. The back key reloads this URL.
	 */
	String targetUrl;
	private ProgressBar progressBar;
	private ImageView closeButton;

	private WebView webView;

	public static SharedPreferences getSharedPrefs(BuyActivity activity) {
		return activity.prefs2;
	}

	public static FourStrings setPayHelper(BuyActivity activity, FourStrings payHelper) {
		activity.payHelper = payHelper;
		return payHelper;
	}

	public static void handleSessionUrl(BuyActivity activity, String url) {
		activity.saveSessionId(url);
	}

	/**
	 * For "a?wwsid=ab12 ", indexOf finds the marker and the text after it is trimmed to "ab12" and
	 * stored. A marker at index 0, a missing marker, or an empty remainder leaves the stored id
	 * unchanged.
	 */
	private void saveSessionId(String url) {
		int index = url.indexOf("wwsid=");
		if (index > 0) {
			String wwsid = url.substring(index + "wwsid=".length()).trim();
			if (wwsid.length() > 0) {
				prefs2.edit().putString("sessionid", wwsid).commit();
			}
		}
	}

	public static String getBuyUrl(BuyActivity activity) {
		return activity.buyUrl;
	}

	public static WebView getWebView(BuyActivity activity) {
		return activity.webView;
	}

	public static FourStrings getPayHelper(BuyActivity activity) {
		return activity.payHelper;
	}

	public static Context getAppContext(BuyActivity activity) {
		return activity.appContext;
	}

	public static ProgressBar getProgressBar(BuyActivity activity) {
		return activity.progressBar;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyview);

		closeButton = (ImageView) this.findViewById(R.id.closeiv);
		closeButton.setOnClickListener(new CloseBuyListener(this));
		AppConstants.firstLoginFlag = true;
		this.appContext = this;
		/* 创建广播接收器 */
		IntentFilter wwtFilter = new IntentFilter("com.wwt.hotel.10004");
		this.registerReceiver(this.payReceiver, wwtFilter);
		IntentFilter alipayWwtFilter = new IntentFilter("com.wwt.hotel.alipayclose");
		this.registerReceiver(this.alipayCloseReceiver, alipayWwtFilter);

		prefs2 = this.getBaseContext().getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		buyUrl = this.getIntent().getStringExtra("buyurl");
		// The session id defaults to an empty string when none has been stored yet.
		targetUrl = AppUtils.appendWwsid(prefs2.getString("sessionid", ""), buyUrl);

		webView = (WebView) this.findViewById(R.id.webview);
		progressBar = (ProgressBar) this.findViewById(R.id.more_ref);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
		webView.setWebViewClient(new BuyWebViewClient(this));
		webView.loadUrl(targetUrl);
	}

	@Override
	public void onDestroy() {
		this.unregisterReceiver(this.payReceiver);
		this.unregisterReceiver(this.alipayCloseReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView shows a page whose URL does not contain buyUrl, back reloads targetUrl
		// and returns false instead of closing. A null URL or the original page falls through to
		// normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.getUrl() != null && !webView.getUrl().contains(buyUrl)) {
			webView.loadUrl(targetUrl);
			return false;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				AppConstants.firstLoginFlag = true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
