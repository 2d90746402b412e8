package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every screen shows the splash again after eight hours in the background. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Test
	public void aScreenBackAfterNineHoursShowsTheSplashAndAfterOneHourDoesNot() throws Exception {
		Context app = AppRun.pointAtServer();
		ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
		about.pause().stop();

		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putLong("backgroundtime", System.currentTimeMillis() - 3600000L).commit();
		about.restart().start().resume().pause().stop();
		assertEquals(null, shadowOf(about.get()).getNextStartedActivity());

		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putLong("backgroundtime", System.currentTimeMillis() - 9 * 3600000L).commit();
		about.restart().start();
		Intent next = shadowOf(about.get()).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
	}
}
