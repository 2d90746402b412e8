/*
 * Hosts a WebView page for binding or changing the user's phone number. onCreate titles the screen
 * from the "state" extra, remembers the "from" extra and loads the "url" extra with JavaScript on
 * and caching off through AccountWebChromeClient and AccountWebViewClient. handleResult parses a
 * result string: it saves its key as the sessionid in "wowoPrefs", toasts the decoded msg and,
 * when opened from the order page, broadcasts the bound mobile. Static wrappers expose it and a
 * few fields to code holding the activity.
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

import unnamed.AccountWebChromeClient;
import unnamed.AccountWebViewClient;
import unnamed.PhoneBackClickListener;
import unnamed.StringCuts;

public class AccountSettingsPhoneWebViewActivity extends BaseActivity {
    private WebView webView;
    private WebSettings webSettings;
    private Intent intent;
    private String url;
    private TextView titleText;
    // 是否更换
    private boolean isReset;
    // 直接从配置文件中获取绑定手机的url
    private String bindMobileUrl;
    private String fromPage;
    private LinearLayout layout;
    private ProgressBar progressBar;
    private SharedPreferences prefs14;
    private ImageView closeIcon;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_settings_webview);
		closeIcon = (ImageView) findViewById(R.id.closeiv);
		closeIcon.setOnClickListener(new PhoneBackClickListener(this));
		prefs14 = getBaseContext().getSharedPreferences( "wowoPrefs", MODE_PRIVATE);
		// 首先获取所有组件的句柄
		intent  = getIntent();
		progressBar = (ProgressBar) findViewById(R.id.more_ref);
		webView = (WebView) findViewById(R.id.webview);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		titleText = (TextView) findViewById(R.id.head_title_textview);
		url = intent.getStringExtra("url");
		isReset = intent.getBooleanExtra("state", false);
		// The "from" extra later decides whether handleResult broadcasts the mobile number.
		fromPage = intent.getStringExtra("from");
		layout = (LinearLayout) findViewById(R.id.layout);
		// The stored bind-mobile URL is kept for the static getter; the page itself loads the
		// intent's "url" extra.
		bindMobileUrl = prefs14.getString("bindmobile_url", "");
		// 更换手机号码
		if (isReset) {
			titleText.setText("更换手机号码");
		// 绑定手机号码
		} else {
			titleText.setText("绑定手机号码");
		}
		// 调整整个webview屏幕
		webView.getSettings().setUseWideViewPort(true);
		// 支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new AccountWebChromeClient(this));
		webView.setWebViewClient(new AccountWebViewClient(this));
		webView.loadUrl(url);
	}

	private void handleResult( String result ) throws UnsupportedEncodingException {
        // Only saving the key depends on this non-empty check; the message and broadcast steps
        // below run outside it.
        if ( result != null && !"".equals( result ) ) {
        	String key = StringCuts.substringBetween( result, "key=", "&msg" );
        	
        	if ( key.length() > 0 ) {
        		prefs14.edit().putString( "sessionid", key ).commit();
        	}
        }
    	
    	String msg = StringCuts.substringAfter( result, "&msg=" );
    	
    	if ( msg != null && !"".equals( msg ) ) {
    		// For "mobile=123&key=abc&msg=done+ok" this saves sessionid "abc" and shows a short
    		// toast "done ok".
    		Toast.makeText( this, URLDecoder.decode(msg, "UTF-8"), Toast.LENGTH_SHORT ).show();
    	}
    	
    	// 从下单页面进入时广播绑定的手机号
    	if ( fromPage.equals( "produceOrderActivity" )) {
   	   	 	// Example: from produceOrderActivity, the same result broadcasts mobile "123"; an
   	   	 	// empty mobile sends no broadcast.
   	   	 	final Intent intent = new Intent("com.wwt.hotel.binding_phonenumber_broadcast");
   	   	 	String mobile = StringCuts.substringBetween( result, "mobile=", "&key=" );
   	   	 	if ( mobile.length() > 0 ) {
   	   	 		intent.putExtra("mobile", mobile);
   	   		 	sendBroadcast( intent );
   	   	 	}
    	}
	}
	
	public static void handleResult(
			AccountSettingsPhoneWebViewActivity activity,
			String result) throws UnsupportedEncodingException
			{
		activity.handleResult(result);
			}
	
    public static String getBindMobileUrl(
			AccountSettingsPhoneWebViewActivity activity)
			{
		return activity.bindMobileUrl;
			}

	public static LinearLayout getLayout(
			AccountSettingsPhoneWebViewActivity activity)
			{
		return activity.layout;
			}
	
	public static ProgressBar getProgressBar(
			AccountSettingsPhoneWebViewActivity activity)
			{
		return activity.progressBar;
			}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page without sending any broadcast; other keys are consumed and ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
