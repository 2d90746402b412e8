/*
 * Shows a web page in a WebView with JavaScript on and caching off, taking the address from the
 * "url" intent extra. Loading goes through a DelayedUrlLoader run on a new thread. Static
 * accessors expose the WebView and progress bar, and helper classes built with this activity
 * handle back clicks, downloads and page events. The back key either just finishes or, when the
 * app's tabMainStarted flag is false, opens TabMainActivity first.
 */
package com.elreza;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import unnamed.BrowserBackClickListener;
import unnamed.BrowserWebViewClient;
import unnamed.DelayedUrlLoader;
import unnamed.InerDownloadListener;

/**
 * 内置浏览器处理
 */
public class InerBrowserActivity extends BaseActivity {
	private WebView webView;
	private ImageView backButton;
	private ProgressBar progressBar;



	/**
	 * 返回进度条
	 */
	public static ProgressBar getProgressBar(InerBrowserActivity inerBrowserActivity) {
		return inerBrowserActivity.progressBar;
	}

	/**
	 * 在后台线程加载网址
	 */
	public static void loadUrl(InerBrowserActivity ina, String url) {
		// Static entry point that lets code holding only an activity reference trigger the same
		// background load used in onCreate.
		ina.fetchUrlInBackground(url);
	}

	private void fetchUrlInBackground(String url) {
		DelayedUrlLoader delayedUrlLoader = new DelayedUrlLoader(this, url);
		// Each call starts a fresh thread and keeps no reference to it, so repeated calls can
		// overlap.
		new Thread(delayedUrlLoader).start();
	}

	public static WebView getWebView(InerBrowserActivity ina) {
		return ina.webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inerbrowser);
		backButton = (ImageView)this.findViewById(R.id.back);
		backButton.setOnClickListener(new BrowserBackClickListener(this));
		webView = (WebView) this.findViewById(R.id.msgview);
		progressBar = (ProgressBar) findViewById(R.id.push_progress);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		Intent intent = getIntent();
		// The value is passed on unchanged, so a missing extra reaches the loader as null.
		String url = intent.getStringExtra("url");
		webView.setDownloadListener(new InerDownloadListener(this));
		webView.setWebViewClient(new BrowserWebViewClient(this));
		// Loading is started only after the download listener and WebViewClient are attached.
		fetchUrlInBackground(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When the main tab screen is already running, closing this one is enough. Otherwise
			// TabMainActivity is started with FLAG_ACTIVITY_SINGLE_TOP so back still lands on the
			// main screen. Both branches return false without calling super.
			if (((WoContext) getApplication()).tabMainStarted) {
				finish();
				return false;
			} else {
				Intent intent = new Intent(this, TabMainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
