package com.elreza;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.ApiClient;

/** Password recovery in four steps: user name and captcha, SMS code, new password, done. */
@RunWith(RobolectricTestRunner.class)
public class FindPWDActivityTest {

	private static void waitShown(Activity a, int id) throws Exception {
		for (int i = 0; i < 100 && a.findViewById(id).getVisibility() != View.VISIBLE; i++) {
			AppRun.idle();
		}
		assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void aUserWithAPhoneSetsANewPasswordWithTheSmsCode() throws Exception {
		Activity login = LoginRegActivityTest.openLoginFromTheAccountTab();
		login.findViewById(R.id.findpwd).performClick();
		Activity a = AppRun.start(AppRun.next(login));
		Context app = a.getApplicationContext();
		type(a, R.id.input_username, "demo");
		type(a, R.id.input_username_verify, "0");
		String first = LoginRegActivityTest.captcha(a, null);
		a.findViewById(R.id.bt_input_username_next).performClick(); // a wrong code brings a new picture
		type(a, R.id.input_username_verify, LoginRegActivityTest.captcha(a, first));
		a.findViewById(R.id.bt_input_username_next).performClick();
		waitShown(a, R.id.layout_input_phoneverify);

		type(a, R.id.input_phone_verify, StandInServer.sentCode("demo"));
		a.findViewById(R.id.bt_input_phoneverify_next).performClick();
		waitShown(a, R.id.layout_input_newpwd);
		type(a, R.id.input_newpwd, "newpass1");
		a.findViewById(R.id.bt_input_newpwd_next).performClick();
		waitShown(a, R.id.layout_finish);

		assertEquals("0", ApiClient.getInstance().loginLegacy(app, "demo", "newpass1", null).getRet());
		// the other tests log in with the first password
		ApiClient.getInstance().sendFindPwdCode(app, "demo");
		ApiClient.getInstance().verifyFindPwdCode(app, "demo", StandInServer.sentCode("demo"));
		assertEquals("0", ApiClient.getInstance().resetPassword(app, "demo", "demo123").getRet());
	}
}
