package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.BaseDao;
import unnamed.TabHolder;

/** The tab shell: tabs, badges, the login a closed tab asks for, the city switch and the upgrade offer. */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

	private static TabMainActivity openTabs(Context app, boolean firstLogin) throws Exception {
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("cityname", "北京")
				.putBoolean("firstlogin", firstLogin).commit();
		return (TabMainActivity) AppRun.start(new Intent(app, TabMainActivity.class).putExtra("firstlogin", firstLogin));
	}

	private static Dialog waitForDialog() throws Exception {
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
			AppRun.idle();
		}
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aLoggedOutUserIsSentToLoginFromFavouritesAndBackToTheTabHeLeft() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("hasnewmsg", true)
				.putString("extra_ncc", "2").commit();
		TabMainActivity tabs = openTabs(app, true);
		tabs.findViewById(R.id.radio_button3).performClick();
		assertEquals(3, TabHolder.tabHost.getCurrentTab());
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.no_read).getVisibility());
		tabs.sendBroadcast(new Intent("com.wwt.hotel.ncc_broadcast"));
		AppRun.idle();
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.can_comment).getVisibility());

		tabs.findViewById(R.id.radio_button1).performClick();
		assertEquals(3, TabHolder.tabHost.getCurrentTab());
		Intent login = shadowOf(tabs).getNextStartedActivity();
		assertEquals(LoginRegActivity.class.getName(), login.getComponent().getClassName());
		LoginRegActivity screen = (LoginRegActivity) AppRun.start(login);
		screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, 4));
		AppRun.idle();
		assertTrue(((RadioButton) tabs.findViewById(R.id.radio_button3)).isChecked());
	}

	@Test
	public void aLocatedOtherCityIsOfferedAndSwitchedTo() throws Exception {
		Context app = AppRun.pointAtServer();
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		System.setProperty("baidu.location", "31.23,121.47,上海");
		try {
			openTabs(app, false);
			Dialog offer = waitForDialog();
			assertEquals("定位到您可能在：上海", ((TextView) offer.findViewById(R.id.content)).getText().toString());
			offer.findViewById(R.id.btn_ok).performClick();
			for (int i = 0; i < 100 && !"上海".equals(prefs.getString("cityname", "")); i++) {
				AppRun.idle();
			}
			assertEquals("上海", prefs.getString("cityname", ""));
		} finally {
			System.clearProperty("baidu.location");
		}
	}

	@Test
	public void aCitySwitchWithoutANetworkClosesItsWaitingDialog() throws Exception {
		Context app = AppRun.pointAtServer();
		System.setProperty("baidu.location", "31.23,121.47,上海");
		try {
			TabMainActivity tabs = openTabs(app, false);
			Dialog offer = waitForDialog();
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			offer.findViewById(R.id.btn_ok).performClick();
			for (int i = 0; i < 100 && TabMainActivity.getWaitingDialog(tabs) == null; i++) {
				AppRun.idle();
			}
			AppRun.idle();
			assertFalse(TabMainActivity.getWaitingDialog(tabs).isShowing());
		} finally {
			System.clearProperty("baidu.location");
		}
	}

	@Test
	public void anOfferedUpgradeCanBeLeftAndAForcedOneOffersOnlyTheDownloadThenInstallsTheApk() throws Exception {
		Context app = AppRun.pointAtServer();
		BaseDao.initialize(app);
		ApiClient.getInstance().login(app, "北京", true); // the city login brings the server's offer
		openTabs(app, true);
		Dialog offer = waitForDialog();
		assertEquals("新版本：更快的首页", ((TextView) offer.findViewById(R.id.content)).getText().toString());
		offer.findViewById(R.id.btn_cancel).performClick();
		ShadowDialog.reset();

		String base = app.getSharedPreferences("wowoPrefs", 0).getString("fortest_server_url", "");
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("mu", "1")
				.putString("newverurl", base + "download/app.apk").putString("prompt", "必须升级").commit();
		TabMainActivity tabs = openTabs(app, true);
		Dialog dialog = waitForDialog();
		assertEquals("必须升级", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());

		dialog.findViewById(R.id.btn_ok).performClick();
		Intent install = AppRun.next(tabs);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
		assertTrue(tabs.isFinishing());
	}
}
