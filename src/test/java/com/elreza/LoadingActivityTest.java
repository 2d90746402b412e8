package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elreza.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash: launch preferences, a new version, and where it goes next. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	private static SharedPreferences prefs(Context app) {
		return app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
	}

	@Test
	public void aReturningUserGetsFreshLaunchPrefsAndTheTabs() throws Exception {
		Context app = AppRun.pointAtServer();
		prefs(app).edit().putString("versionid", Utils.getInstance().getVersionName(app)).putBoolean("firstlogin", false)
				.putInt("currentst", 3).putString("citystamp", "7").commit();

		Intent next = AppRun.next(AppRun.start(new Intent(app, LoadingActivity.class)));

		assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(-1, prefs(app).getInt("currentst", 0));
		assertEquals("7", prefs(app).getString("citystamp", ""));
	}

	@Test
	public void aNewVersionClearsTheStampsAndShowsTheGuideBeforeTheCityPicker() throws Exception {
		Context app = AppRun.pointAtServer();
		prefs(app).edit().putString("versionid", "0.9").putString("citystamp", "7").putInt("database_version", 8).commit();

		Intent next = AppRun.next(AppRun.start(new Intent(app, LoadingActivity.class)));

		assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("", prefs(app).getString("citystamp", ""));
		assertEquals(9, prefs(app).getInt("database_version", 0));
		assertTrue(prefs(app).getBoolean("shownavigation", false));
	}
}
