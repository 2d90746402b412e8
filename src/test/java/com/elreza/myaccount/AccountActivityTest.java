package com.elreza.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.LoginRegActivity;
import com.wwt.hotel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.AppConstants;

/** The account tab (AccountActivity): who sees what, and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

	private Context app;

	@Before
	public void aFreshStart() throws Exception {
		app = AppRun.pointAtServer();
		AppConstants.payPending = false;
		AppConstants.needRefresh = false;
		AppConstants.hasNewMessages = false;
	}

	@Test
	public void aUserWhoNeverLoggedInIsSentToLogin() throws Exception {
		Activity a = AppRun.start(new Intent(app, AccountActivity.class));

		assertEquals(LoginRegActivity.class.getName(), AppRun.next(a).getComponent().getClassName());
	}

	@Test
	public void theAccountShowsTheUserAndLogsOut() throws Exception {
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
		Activity a = AppRun.start(new Intent(app, AccountActivity.class));
		TextView name = (TextView) a.findViewById(R.id.user_name);
		for (int i = 0; i < 100 && !name.getText().toString().contains("demo"); i++) {
			AppRun.idle();
		}
		assertEquals("你好,demo", name.getText().toString());
		assertEquals("demo@example.com", ((TextView) a.findViewById(R.id.user_mail)).getText().toString());

		a.findViewById(R.id.logout_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		Intent login = AppRun.next(a);

		assertEquals("logout", login.getStringExtra("path"));
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean(AppConstants.weatherLoginKey, true));

		ApiClient.getInstance().loginLegacy(app, "lisi", "lisi123", null); // no pay password, a warning
		a = AppRun.start(new Intent(app, AccountActivity.class));
		TextView warning = (TextView) a.findViewById(R.id.dangermsg);
		for (int i = 0; i < 100 && warning.getVisibility() != View.VISIBLE; i++) {
			AppRun.idle();
		}
		assertEquals("您的账户有异地登录，请尽快修改密码", warning.getText().toString());
		assertEquals("未设置余额支付密码", ((TextView) a.findViewById(R.id.paypassword_content)).getText().toString());
	}
}
