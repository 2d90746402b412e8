/*
 * Opens the page named by the "goodsurl" intent extra in a zoomable WebView. initViews wires the
 * close button and a NoGbidWebViewClient, both given this activity, and configures the WebView.
 * onCreate must call it after setContentView, because the views are looked up in that layout, and
 * before loadUrl. getProgressBar lets the client reach the private progress bar.
 */
package com.elreza.mywowo;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elreza.BaseActivity;
import com.wwt.hotel.R;

import unnamed.NoGbidCloseListener;
import unnamed.NoGbidWebViewClient;

public class NoGbidActivity extends BaseActivity {
	private ImageView closeButton;
	private ProgressBar progressBar;
	private WebView webView;
	private String goodsUrl;
	private Intent intent;
	public static ProgressBar getProgressBar(NoGbidActivity activity) {
		return activity.progressBar;
	}
	
	private void initViews(){
		closeButton = (ImageView) findViewById(R.id.closeiv);
		closeButton.setOnClickListener(new NoGbidCloseListener(this));
		intent = getIntent();
		progressBar = (ProgressBar) findViewById(R.id.more_ref);
		webView = (WebView) findViewById(R.id.webview);
		goodsUrl = intent.getStringExtra("goodsurl");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		// A wide viewport together with overview mode makes the page start zoomed out to fit its
		// content width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.setWebViewClient(new NoGbidWebViewClient(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nogbidlayout);
		initViews();
		webView.loadUrl(goodsUrl);
	}

}
