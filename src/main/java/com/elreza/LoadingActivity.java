/*
 * Start-up screen. onCreate resets per-launch flags in the "wowoPrefs" preferences and copies the
 * Alipay-related intent extras into the WoContext application. When the stored version id differs
 * from the current version name, it wipes the app's external data folder, clears the cached stamps
 * and bumps database_version. onStart reads the active network and the firstlogin and
 * shownavigation flags, and onResume starts LoadingRunnable on a new thread. Static getters and
 * trigger methods let LoadingHandler and LoadingRunnable, both built with this activity, read that
 * state and call checkNetworkAndNavigate, which posts delayed messages to the handler.
 */
package com.elreza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.elreza.utils.Utils;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import java.io.File;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.FileStorage;
import unnamed.LoadingHandler;
import unnamed.LoadingRunnable;
import unnamed.MessageDialog;

public class LoadingActivity extends BaseActivity {

	/**
	 * Opened in onCreate, so the static getter returns null if called earlier.
	 */
	private SharedPreferences prefs3;
	/**
	 * 检测网络状态
	 */
	private NetworkInfo networkInfo;
	/**
	 * 是否为首次登陆
	 */
	private boolean firstLogin;

	private boolean showNavigation;

	private MessageDialog progressDialog;

	/**
	 * Message codes handled by LoadingHandler. checkNetworkAndNavigate posts either msgFirstLogin
	 * or a plain 0.
	 */
	private final int msgIntro = 6;
	private final int msgFirstLogin = 7;
	private final int msgWifi = 8;
	private final int msgMobile = 9;
	
	/**
	 * Created during field initialisation and bound to this activity instance.
	 */
	public Handler handler = new LoadingHandler(this);

	public static MessageDialog getProgressDialog(LoadingActivity loadingActivity) {
		return loadingActivity.progressDialog;
	}

	public static MessageDialog setProgressDialog(LoadingActivity loadingActivity, MessageDialog progressDialog) {
		loadingActivity.progressDialog = progressDialog;
		return progressDialog;
	}
	

	private void checkNetworkAndNavigate() {
		// Message 7 goes out only when there is an active network and it is a first login. No
		// network, or not a first login, gives message 0. Both are delayed by 500 ms.
		if(networkInfo != null && firstLogin) {
			handler.sendEmptyMessageDelayed(msgFirstLogin, 500);
		} else {
			handler.sendEmptyMessageDelayed(0, 500);
		}
		
		if(networkInfo != null) {
			// Type 1 is ConnectivityManager.TYPE_WIFI, so Wi-Fi records page view 42 and any other
			// network type records 43. With no network, nothing is recorded.
			if(1 == networkInfo.getType()) {
				AppUtils.recordPageView(this, "", 42);
			} else {
				AppUtils.recordPageView(this, "", 43);
			}
		}
	}
	
	/**
	 * onResume calls this every time, so each return to the activity starts another thread.
	 */
	private void startInitTask() {
		LoadingRunnable loadingRunnable = new LoadingRunnable(this);
		new Thread(loadingRunnable).start();
	}

	public static boolean isFirstLogin(LoadingActivity loadingActivity) {
		return loadingActivity.firstLogin;
	}

	public static boolean isShowNavigation(LoadingActivity loadingActivity) {
		return loadingActivity.showNavigation;
	}

	public static SharedPreferences getPrefs(LoadingActivity loadingActivity) {
		return loadingActivity.prefs3;
	}

	public static NetworkInfo getNetworkInfo(LoadingActivity loadingActivity) {
		return loadingActivity.networkInfo;
	}

	public static void triggerInitTask(LoadingActivity loadingActivity) {
		loadingActivity.startInitTask();
	}

	public static void triggerNetworkCheck(LoadingActivity loadingActivity) {
		loadingActivity.checkNetworkAndNavigate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_loading);
		prefs3 = getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telManager.getSubscriberId();
		Intent intent1 = getIntent();
		((WoContext) getApplication()).alipayUserId = intent1.getStringExtra("alipay_user_id");
		((WoContext) getApplication()).authCode = intent1.getStringExtra("auth_code");
		((WoContext) getApplication()).appId = intent1.getStringExtra("app_id");
		((WoContext) getApplication()).version = intent1.getStringExtra("version");
		// Detects an emulator build (brand contains "generic" and model contains "sdk"). finish()
		// only schedules closing, so the rest of onCreate still runs.
		if(Build.BRAND.toLowerCase().indexOf("generic") != -1 && Build.MODEL.toLowerCase().indexOf("sdk") != -1) {
			this.finish();
		}
		
		
		
		// Each flag is committed on its own and reset on every launch.
		prefs3.edit().putInt("currentst", -1).commit();
		prefs3.edit().putBoolean("cacheRefreshed", false).commit();
		prefs3.edit().putBoolean("refreshchoiceparam", true).commit();
		prefs3.edit().putBoolean("refreshlocalparam", true).commit();
		prefs3.edit().putString("local_address", "").commit();
		try	{
			// Triggered when the stored version id is absent or differs from the installed version
			// name.
			if (!prefs3.getString("versionid", "").equals(Utils.getInstance().getVersionName(this))) {
				// Builds the path as <external root>/Android/data/<package name> before deleting
				// it recursively.
				StringBuffer folderPathBuf = FileStorage.getInstance()
						.getExternalRoot().append(File.separator);
				String packName = getPackageName();
				folderPathBuf.append("Android").append(File.separator).append(
						"data").append(File.separator).append(packName);
				File folder = new File(folderPathBuf.toString());
				FileStorage.getInstance().deleteRecursive(folder);

				Utils.getInstance().markNavigationShown(this);
				SharedPreferences.Editor editor = prefs3.edit();
				editor.putString("citystamp", "");
				editor.putString("topicstamp", "");
				editor.putString("categorystamp", "");
				editor.putString("qsstamp", "");
				editor.putString("osstamp", "");
				editor.putString("adstamp", "");
				editor.putString("versionid", Utils.getInstance().getVersionName(this));
				editor.putString("mu", "");
				editor.putString("newverurl", "");
				editor.putString("prompt", "");
				
				editor.putString("loginwowo_tmstamp", "");
				editor.putString("getwowo_tmstamp", "");
				editor.putString("login_tmstamp", "");
				editor.putString("payorder_tmstamp", "");
				editor.putString("placeorder_tmstamp", "");
				// A missing value counts as 7, so the first write stores 8, and a stored 9 becomes
				// 10.
				int dv = prefs3.getInt("database_version", 7);
				editor.putInt("database_version", dv + 1);
				editor.commit();
			}
		}catch(Exception e){}
		WoContext.getInstance().setTagged(false);

		Display display = getWindowManager().getDefaultDisplay();
		// Screen size is stored only once, while the saved width is still 0.
		if (prefs3.getInt("width", 0) == 0) {
			prefs3.edit().putInt("width", display.getWidth()).commit();
			prefs3.edit().putInt("height", display.getHeight()).commit();
		}
		Drawable loadingIcon = getResources().getDrawable(R.drawable.loading_icon);
		int originHeight = loadingIcon.getMinimumHeight();
		int originWidth = loadingIcon.getMinimumWidth();

		int witdth = display.getWidth();
		int height = display.getHeight();
		// Compares height/width ratios. For a 200x100 icon (0.5) on a 480x800 screen (about 1.67),
		// the first branch applies: width 480*7/10 = 336 and height 100*480*7/(200*10) = 168,
		// keeping the icon's shape at 70% of screen width.
		if (((float) originHeight / (float) originWidth) < ((float) height / (float) witdth)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					witdth * 7 / 10, originHeight * witdth * 7
							/ (originWidth * 10));
			params.setMargins(0, height / 20, 0, 0);
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					originWidth * height * 7 / (originHeight * 10),
					height * 7 / 10);
			params.setMargins(0, height / 20, 0, 0);
		}
		
		// A changed SIM clears the weather login flag and the two wowo login stamps.
		if(Utils.getInstance().isSimChanged(this)) {
			prefs3.edit().putBoolean(AppConstants.weatherLoginKey, false).commit();
			prefs3.edit().putString("loginwowo_tmstamp", "").commit();
			prefs3.edit().putString("getwowo_tmstamp", "").commit();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the window goes away.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back kills the whole process immediately, so the super call is never reached for
			// this key.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startInitTask();
	}

	@Override
	protected void onStart() {
		super.onStart();

		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which steers checkNetworkAndNavigate to message 0 and
		// skips the page-view record.
		networkInfo = connMgr.getActiveNetworkInfo();
		
		// A missing firstlogin key counts as a first login, and a missing shownavigation key
		// counts as false.
		firstLogin = prefs3.getBoolean("firstlogin", true);
		showNavigation = prefs3.getBoolean("shownavigation", false);
	}

}
