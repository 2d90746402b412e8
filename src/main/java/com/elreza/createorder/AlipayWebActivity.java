/*
 * Shows a payment page in a WebView. onCreate binds views, loads the "alipayurl" extra with
 * JavaScript enabled and hands page events to AlipayWebViewClient, which reaches the progress bar
 * and saveSessionId through the static accessors. A receiver for "com.wwt.hotel.alipayclose" is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.elreza.createorder;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elreza.BaseActivity;
import com.wwt.hotel.R;

import unnamed.AlipayWebBackListener;
import unnamed.AlipayWebCloseReceiver;
import unnamed.AlipayWebViewClient;

public class AlipayWebActivity extends BaseActivity {

	private WebView webView;

	private Intent intent;

	private String alipayUrl;

	private ProgressBar progressBar;

	private SharedPreferences prefs6;

	private ImageView closeButton;

	private BroadcastReceiver closeReceiver = new AlipayWebCloseReceiver(this);

	// 供外部监听器访问
	public static ProgressBar getProgressBar(AlipayWebActivity activity) {
		return activity.progressBar;
	}

	public static void saveSessionIdFor(AlipayWebActivity activity, String url) {
		activity.saveSessionId(url);
	}

	/**
	 * Must run before the rest of onCreate, since it sets the intent and the prefs that later
	 * steps read.
	 */
	private void bindViews() {
		closeButton = (ImageView) findViewById(R.id.closeiv);
		webView = (WebView) findViewById(R.id.webview);
		intent = getIntent();
		progressBar = (ProgressBar) findViewById(R.id.more_ref);
		prefs6 = getBaseContext().getSharedPreferences(
				"wowoPrefs", 0);
	}

	/**
	 * 保存session
	 * 
	 * @param url
	 */
	private void saveSessionId( String url ) {
		// Stores everything from after "wwsid=" to the end of the URL, trimmed, as "sessionid" in
		// wowoPrefs: "...&wwsid=abc" saves "abc". A match at index 0 and an empty value are both
		// ignored.
		String wwsid = "wwsid=";
		int idx = url.indexOf( wwsid );
		if ( idx > 0 ) {
			String xid = url.substring( (idx + wwsid.length()) ).trim();
			if ( xid.length() > 0 ) {
				prefs6.edit().putString( "sessionid", xid ).commit();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.buyview );

		bindViews();
		closeButton.setOnClickListener( new AlipayWebBackListener(this) );

		IntentFilter intentfilter =new IntentFilter("com.wwt.hotel.alipayclose");
		registerReceiver( closeReceiver,intentfilter );

		alipayUrl = intent.getStringExtra("alipayurl");
		WebSettings webseting = webView.getSettings();
		webseting.setJavaScriptEnabled(true);
		webseting.setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.setWebViewClient( new AlipayWebViewClient(this) );
		webView.loadUrl(alipayUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver( closeReceiver );
	}
}
