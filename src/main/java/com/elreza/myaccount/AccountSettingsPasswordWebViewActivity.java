/*
 * Hosts a WebView page for setting or resetting the balance pay password. onCreate titles the
 * screen from the "state" extra and loads the "url" extra with JavaScript on and caching off,
 * handing page events to PasswordChromeClient and PasswordWebViewClient. handleResult parses a
 * result string, stores its key as the sessionid in the "wowoPrefs" file and toasts its decoded
 * msg. Static wrappers expose it and a few fields to code holding the activity. Back sends a
 * "setpassword" broadcast before closing.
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

import unnamed.PasswordBackClickListener;
import unnamed.PasswordChromeClient;
import unnamed.PasswordWebViewClient;
import unnamed.StringCuts;

public class AccountSettingsPasswordWebViewActivity extends BaseActivity {
	private WebView webView;
    private WebSettings webSettings;
    private Intent intent;
    private String url;
    private TextView titleText;
    // 是否重置
    private boolean isReset;
    // 直接从配置文件中获取用户的支付密码url
    private String payPasswordUrl;
    private LinearLayout layout;
    private ProgressBar progressBar;
    private SharedPreferences prefs13;
    private ImageView closeIcon;
	
    // 返回键发送广播并关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key other than back is consumed by returning true and does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 发送消息
			final Intent intent = new Intent("setpassword");
	        intent.putExtra("back", true);
	        // The broadcast goes out before finish, so receivers learn that the page was left via
	        // back.
	        sendBroadcast(intent);
	        this.finish();
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_settings_webview);
		closeIcon = (ImageView) findViewById(R.id.closeiv);
		closeIcon.setOnClickListener(new PasswordBackClickListener(this));
		prefs13 = getBaseContext().getSharedPreferences( "wowoPrefs", MODE_PRIVATE);
		// The stored pay-password URL is kept for the static getter; the page itself loads the
		// intent's "url" extra.
		payPasswordUrl = prefs13.getString("paypassword_url", "");
		// 首先获取所有组件的句柄
		intent  = getIntent();
		progressBar = (ProgressBar) findViewById(R.id.more_ref);
		webView = (WebView) findViewById(R.id.webview);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		titleText = (TextView) findViewById(R.id.head_title_textview);
		layout = (LinearLayout) findViewById(R.id.layout);
		url = intent.getStringExtra("url");
		// Without a "state" extra the screen defaults to the set-password title.
		isReset = intent.getBooleanExtra("state", false);
		// 重置密码
		if (isReset) {
			titleText.setText("重置支付密码");
		// 设置密码
		} else {
			titleText.setText("设置余额支付密码");
		}
		// 调整整个webview屏幕
		webView.getSettings().setUseWideViewPort(true);
		// 支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
        // 设置缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);		
		webView.setWebChromeClient(new PasswordChromeClient(this));
		webView.setWebViewClient(new PasswordWebViewClient(this));
        webView.loadUrl(url);
	}
	
	private void handleResult( String result ) throws UnsupportedEncodingException {
        // For "key=abc&msg=done+ok" this stores sessionid "abc" and toasts "done ok", since
        // URLDecoder turns '+' into a space; an empty key leaves the stored sessionid unchanged.
        if ( result != null && !"".equals( result ) ) {
        	String key = StringCuts.substringBetween( result, "key=", "&msg" );
        	
        	if ( key.length() > 0 ) {
        		prefs13.edit().putString( "sessionid", key ).commit();
        	}
        	
        	String msg = StringCuts.substringAfter( result, "&msg=" );
        	
        	if ( msg != null && !"".equals( msg ) ) {
        		Toast.makeText( this, URLDecoder.decode(msg, "UTF-8"), Toast.LENGTH_LONG ).show();
        	}
        }
	}
	
	public static void handleResult(
			AccountSettingsPasswordWebViewActivity activity,
			String result)throws UnsupportedEncodingException
			{
		activity.handleResult(result);
			}
	
    public static String getPayPasswordUrl(
			AccountSettingsPasswordWebViewActivity activity)
			{
		return activity.payPasswordUrl;
			}

	public static LinearLayout getLayout(
			AccountSettingsPasswordWebViewActivity activity)
			{
		return activity.layout;
			}
	
	public static ProgressBar getProgressBar(
			AccountSettingsPasswordWebViewActivity activity)
			{
		return activity.progressBar;
			}
}
