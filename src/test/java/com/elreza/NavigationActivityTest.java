package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elreza.cityswitch.CustomerListView;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide: its last page closes it into the city picker. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

	@Test
	public void theCloseButtonOfTheLastPageOpensTheCityPickerOnce() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("shownavigation", true).commit();
		NavigationActivity guide = (NavigationActivity) AppRun.start(new Intent(app, NavigationActivity.class));

		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager_nav);
		pager.setCurrentItem(2, false);
		AppRun.idle();
		View close = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.nav_close);
			if (button.getVisibility() == View.VISIBLE) {
				close = button;
			}
		}
		close.performClick();

		assertEquals(CustomerListView.class.getName(), AppRun.next(guide).getComponent().getClassName());
		assertFalse(app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getBoolean("shownavigation", true));
	}
}
