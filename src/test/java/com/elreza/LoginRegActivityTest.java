package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import com.wwt.hotel.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Login, register and union login on LoginRegActivity, opened from the account tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegActivityTest {

	/** The tabs as the city picker opens them, then the account tab: a logged-out user gets the login screen. */
	static Activity openLoginFromTheAccountTab() throws Exception {
		Context app = AppRun.pointAtServer();
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		prefs.edit().putString("cityname", "北京").putBoolean("weather_login_before", false)
				.putString("paypassword_url", "").commit();
		TabMainActivity tabs = (TabMainActivity) AppRun.start(new Intent(app, TabMainActivity.class).putExtra("firstlogin", true));
		for (int i = 0; i < 100 && prefs.getString("paypassword_url", "").isEmpty(); i++) {
			AppRun.idle(); // the background login, which brings the union-login providers
		}
		tabs.radio_button2.performClick();
		return AppRun.start(AppRun.next(tabs));
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static SharedPreferences waitFinished(Activity a) throws Exception {
		for (int i = 0; i < 100 && !a.isFinishing(); i++) {
			AppRun.idle();
		}
		assertTrue(a.isFinishing());
		assertEquals(50001, shadowOf(a).getResultCode());
		return a.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
	}

	/** The code of the captcha picture that the session's screen last loaded, once it differs from the previous one. */
	static String captcha(Activity a, String previous) throws Exception {
		String session = a.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("sessionid", "");
		for (int i = 0; i < 100 && (StandInServer.captcha(session) == null || StandInServer.captcha(session).equals(previous)); i++) {
			AppRun.idle();
		}
		return StandInServer.captcha(session);
	}

	@Test
	public void aUserLogsInWithNameAndPassword() throws Exception {
		Activity a = openLoginFromTheAccountTab();
		type(a, R.id.log_username, "demo");
		type(a, R.id.log_pwd, "demo123");
		a.findViewById(R.id.bt_login).performClick();

		SharedPreferences prefs = waitFinished(a);
		assertTrue(prefs.getBoolean("weather_login_before", false));
		assertEquals("demo", prefs.getString("username", ""));
		assertEquals("13800000000", prefs.getString("phone", ""));
	}

	@Test
	public void aNewUserRegistersWithMailSuggestionsAndIsLoggedInAndEachFormKeepsItsOwnShowPasswordSwitch() throws Exception {
		Activity a = openLoginFromTheAccountTab();
		a.findViewById(R.id.log_showpwd_sel).performClick(); // shows the login password
		a.findViewById(R.id.bt_to_reg).performClick();
		a.findViewById(R.id.reg_showpwd_sel).performClick(); // hides the register password, shown at first
		assertTrue(((EditText) a.findViewById(R.id.reg_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
		assertTrue(!(((EditText) a.findViewById(R.id.log_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod));

		String name = "reg" + System.nanoTime() % 100000;
		type(a, R.id.reg_username, name);
		type(a, R.id.reg_mail, name + "@q");
		assertEquals(name + "@qq.com", ((AutoCompleteTextView) a.findViewById(R.id.reg_mail)).getAdapter().getItem(0));
		type(a, R.id.reg_mail, name + "@example.com");
		type(a, R.id.reg_pwd, "secret1");
		type(a, R.id.reg_verifycode_input, captcha(a, null));
		a.findViewById(R.id.bt_reg).performClick();

		SharedPreferences prefs = waitFinished(a);
		assertEquals(name, prefs.getString("username", ""));
		assertEquals(name + "@example.com", prefs.getString("email", ""));
	}

	@Test
	public void aUnionLoginPageHandsTheLoginBackThroughTheWebView() throws Exception {
		Activity a = openLoginFromTheAccountTab();
		GridView providers = (GridView) a.findViewById(R.id.unionlogins);
		providers.performItemClick(providers.getAdapter().getView(0, null, providers), 0, 0);
		WebView web = (WebView) a.findViewById(R.id.unionlogin_webview);
		for (int i = 0; i < 50 && shadowOf(web).getLastLoadedUrl() == null; i++) {
			AppRun.idle();
		}
		// the browser's part: open the provider page, which redirects to ...?data=<login answer>
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		String back = page.getHeaderField("Location");
		shadowOf(web).getWebViewClient().onPageStarted(web, back, null);

		SharedPreferences prefs = waitFinished(a);
		assertTrue(prefs.getString("username", "").startsWith("qq_"));
	}

	@Test
	public void aWrongPasswordBringsACaptchaThatATapRedrawsAndTheNextLoginNeeds() throws Exception {
		Activity a = openLoginFromTheAccountTab();
		type(a, R.id.log_username, "demo");
		type(a, R.id.log_pwd, "wrong1");
		a.findViewById(R.id.bt_login).performClick();
		String first = captcha(a, null);
		a.findViewById(R.id.login_verifycode).performClick();
		String second = captcha(a, first);
		assertTrue(!second.equals(first));

		type(a, R.id.log_pwd, "demo123");
		type(a, R.id.login_verifycode_input, second);
		a.findViewById(R.id.bt_login).performClick();
		assertEquals("demo", waitFinished(a).getString("username", ""));
	}

	@Test
	public void weiboSignInHandsATokenThatLogsIn() throws Exception {
		Activity a = openLoginFromTheAccountTab();
		GridView providers = (GridView) a.findViewById(R.id.unionlogins);
		providers.performItemClick(providers.getAdapter().getView(1, null, providers), 1, 1);
		// no Weibo app here, so its authorization page; the browser's part is the redirect with the token
		WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
				a.getString(R.string.consumer_secret) + "#access_token=T1&expires_in=3600&uid=42");

		assertEquals("open_42", waitFinished(a).getString("username", ""));
	}
}
