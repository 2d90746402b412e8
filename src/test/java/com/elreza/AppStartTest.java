package com.elreza;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from its launcher activity against the stand-in server, follows the
 * activities it starts and saves a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void aFirstRunGoesFromTheSplashToTheGuide() throws Exception {
		Context app = AppRun.pointAtServer();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		List<String> screens = new ArrayList<String>();
		while (intent != null && screens.size() < 5) {
			Activity activity = AppRun.start(intent);
			screens.add(activity.getClass().getName());
			intent = AppRun.next(activity);
			AppRun.save(activity, screens.size() + "-" + activity.getClass().getSimpleName());
		}
		assertEquals(LoadingActivity.class.getName(), screens.get(0));
		assertEquals(NavigationActivity.class.getName(), screens.get(1));
	}
}
