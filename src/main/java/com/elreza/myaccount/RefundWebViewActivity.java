/*
 * Shows a refund detail page in a WebView and passes a session value between that page and the
 * app's shared preferences. initViews builds the detail URL from the "url" extra, the stored
 * "sessionid" and the "refundid" extra, and onCreate then loads it. The chrome and web view
 * clients and the close listener get this activity and reach its progress bar, layout, base URL
 * and preferences through the static accessors. When a page hands back a URL, applyUrl stores any
 * session it carries under the same "sessionid" key the detail URL is built from, and shows its
 * decoded message as a toast.
 */
package com.elreza.myaccount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.BaseActivity;
import com.wwt.hotel.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.RefundBackClickListener;
import unnamed.RefundWebChromeClient;
import unnamed.RefundWebViewClient;
import unnamed.StringCuts;

public class RefundWebViewActivity extends BaseActivity {
	private WebView webView;
	private String refundId;
	private String baseUrl;
	private String detailUrl;
	private TextView titleView;
	private ImageView closeButton;
	private ProgressBar progressBar;
	private LinearLayout contentLayout;
	private Intent intent;
	private WebSettings webSettings;
	private SharedPreferences wowoPrefs;
	/**
	 * Static accessors like this one let the helper classes, which hold only the activity
	 * reference, read its private fields.
	 */
	public static ProgressBar getProgressBar(RefundWebViewActivity activity){
		return activity.progressBar;
	}

	public static void applyUrl(RefundWebViewActivity activity,String applyUrl) throws UnsupportedEncodingException{
		activity.saveSessionAndShowMessage(applyUrl);
	}
	/**
	 * The session is the text StringCuts finds between "session=" and "&orderId", and it is
	 * written only when non-empty, so a URL without one keeps the stored session. The part after
	 * "&msg=" is URL-decoded as UTF-8 before the toast, so "%20" shows as a space; that decode is
	 * what declares UnsupportedEncodingException.
	 */
	private void saveSessionAndShowMessage(String applyUrl) throws UnsupportedEncodingException {
		if(applyUrl!=null&&!"".equals(applyUrl))
		{
			String sessionId = StringCuts.substringBetween(applyUrl,"session=","&orderId");
    		if(sessionId.length()>0)
    			wowoPrefs.edit().putString("sessionid",sessionId).commit();
		}
		String msg = StringCuts.substringAfter(applyUrl,"&msg=");
    	if(msg!=null&&!"".equals(msg))
    	{
    		Toast.makeText(RefundWebViewActivity.this, URLDecoder.decode(msg,"UTF-8"),Toast.LENGTH_SHORT).show();
    	}
	}
	public static String getBaseUrl(RefundWebViewActivity activity){
		return activity.baseUrl;
	}

	public static LinearLayout getContentLayout(RefundWebViewActivity activity) {
		return activity.contentLayout;
	}
	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.closeiv);
		closeButton.setOnClickListener(new RefundBackClickListener(this));
		wowoPrefs = this.getBaseContext().getSharedPreferences("wowoPrefs", 0);
		intent = getIntent();
		refundId = intent.getStringExtra("refundid");
		progressBar = (ProgressBar) findViewById(R.id.more_ref);
		webView = (WebView) findViewById(R.id.webview);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		titleView = (TextView) findViewById(R.id.head_title_textview);
		baseUrl = intent.getStringExtra("url");
		// Example: url extra "X", stored session "abc" and refundid "42" give
		// "X/detail?session=abc&orderId=42"; with no stored session the session parameter is
		// empty.
		detailUrl = baseUrl + "/detail?session="
				+ wowoPrefs.getString("sessionid", "") + "&orderId="
				+ refundId;
		contentLayout = (LinearLayout) findViewById(R.id.layout);
		titleView.setText("退款");
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// The cache is not used, so each load goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new RefundWebChromeClient(this));
		webView.setWebViewClient(new RefundWebViewClient(this));
	}

	public static SharedPreferences getPrefs(RefundWebViewActivity activity) {
		return activity.wowoPrefs;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_settings_webview);
		initViews();
		// The URL is fixed here, so a session saved later by applyUrl only reaches the detail URL
		// the next time this activity is created.
		webView.loadUrl(detailUrl);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity instead of going back in the WebView history; every other key
		// returns true and is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			RefundWebViewActivity.this.finish();
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}
	

}
