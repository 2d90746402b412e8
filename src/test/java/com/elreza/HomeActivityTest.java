package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.view.CustomListView;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Home tab: the deals of the chosen city, pull-to-refresh, its filter panel and the refresh on a city change. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * The tabs as the city picker opens them for Beijing, and their Home tab; Home lists the deals once
	 * the city login that the tabs start has finished.
	 */
	public static HomeActivity openHome() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("cityname", "北京").commit();
		TabMainActivity tabs = (TabMainActivity) AppRun.start(new Intent(app, TabMainActivity.class).putExtra("firstlogin", true));
		HomeActivity home = (HomeActivity) AppRun.start(new Intent(tabs, HomeActivity.class));
		for (int i = 0; i < 100 && home.items.isEmpty(); i++) {
			AppRun.idle();
		}
		return home;
	}

	static void waitLoaded(HomeActivity home) throws Exception {
		AppRun.idle();
		for (int i = 0; i < 100 && home.busy; i++) {
			AppRun.idle();
		}
	}

	@Test
	public void theCitysDealsAreListedAndATapOpensTheDeal() throws Exception {
		HomeActivity home = openHome();
		assertEquals("川味火锅双人套餐，周末通用", ((GroupBuyDetail) home.items.get(0)).getTitle());
		assertEquals("北京(1)", HomeActivity.getCityLabel(home).getText().toString());

		CustomListView list = HomeActivity.getListView(home);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent detail = AppRun.next(home);
		assertEquals(WXEntryActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", ((GroupBuyDetail) detail.getParcelableExtra("info")).getGroupBuyId());

		int[] pull = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		int[] y = { 100, 130, 3000, 3000 };
		for (int i = 0; i < 4; i++) {
			list.onTouchEvent(MotionEvent.obtain(0, i * 20, pull[i], 50, y[i], 0));
		}
		assertEquals(2, list.refreshState);
		waitLoaded(home);
		assertEquals(3, list.refreshState);
	}

	@Test
	public void aChannelChosenInTheFilterPanelReloadsTheList() throws Exception {
		HomeActivity home = openHome();
		home.promoItem.performClick(); // the label group of 美食
		((ListView) home.filterPanel.findViewById(R.id.sec_view)).performItemClick(null, 1, 1);
		waitLoaded(home);
		assertEquals(0, home.items.size()); // no 本帮菜 in Beijing

		home.categoryItem.performClick();
		ListView channels = (ListView) home.filterPanel.findViewById(R.id.sec_view);
		channels.performItemClick(null, 2, 2);
		waitLoaded(home);

		assertEquals(2, home.channelIndex);
		assertEquals("三里屯KTV小包欢唱3小时，含果盘", ((GroupBuyDetail) home.items.get(0)).getTitle());

		home.sendBroadcast(new Intent("com.wwt.hotel.10003").putExtra("locchange", true));
		AppRun.idle();
		waitLoaded(home);
		assertEquals(0, home.channelIndex);
		assertTrue(((GroupBuyDetail) home.items.get(0)).getTitle().startsWith("川味火锅"));
	}
}
