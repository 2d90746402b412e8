package com.elreza.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recommended apps: the server's list, and an app's page opened after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppActivityTest {

	@Test
	public void theServersAppsAreListedAndOneIsOpenedWithTheSession() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("sessionid", "s1").commit();
		RecommendAppActivity apps = (RecommendAppActivity) AppRun.start(new Intent(app, RecommendAppActivity.class));
		ListView list = (ListView) apps.findViewById(R.id.listview);
		for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 3); i++) {
			AppRun.idle();
		}

		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.performItemClick(null, 2, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

		Intent open = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://127.0.0.1/app/metro?x=1&wowosid=s1", open.getDataString());
	}
}
