package com.elreza.selective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.amap.mapapi.map.MapView;
import com.elreza.AppRun;
import com.elreza.HomeActivity;
import com.elreza.HomeActivityTest;
import com.elreza.entity.Vendor;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;
import unnamed.ShopItemOverlay;

/** The maps: deals around a point (from Home's map button) and a deal's shop, its call dialog and a route (from the deal page). */
@RunWith(RobolectricTestRunner.class)
public class AMapActivityTest {

	static void layOut(AMapActivity map) {
		View root = map.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200, 0));
	}

	@Test
	public void theMapMarksTheDealsAroundTheUserAndSearchesAgainAfterADragAndAZoom() throws Exception {
		double latitude = AppConstants.latitude, longitude = AppConstants.longitude;
		try {
			HomeActivity home = HomeActivityTest.openHome();
			AppConstants.latitude = 39.9375;
			AppConstants.longitude = 116.4551;
			home.findViewById(R.id.topview_map).performClick();
			AMapActivity map = (AMapActivity) AppRun.start(AppRun.next(home));
			MapView view = AMapActivity.getMapView(map);
			// A tap while the first search runs.
			touch(view, MotionEvent.ACTION_DOWN, 400);
			touch(view, MotionEvent.ACTION_UP, 400);
			for (int i = 0; i < 100 && AMapActivity.isSearching(map); i++) {
				AppRun.idle();
			}
			// The first search, made before layout, covers the screen around the user: 1001 and 1003.
			assertEquals(2, AMapActivity.getPoiList(map).size());

			layOut(map);
			AMapActivity.getMapController(map).setZoom(9);
			touch(view, MotionEvent.ACTION_DOWN, 400);
			AMapActivity.getMapController(map).scrollBy(300, 0);
			touch(view, MotionEvent.ACTION_UP, 100);
			for (int i = 0; i < 100 && AMapActivity.getPoiList(map).size() == 2; i++) {
				AppRun.idle();
			}
			AppRun.idle();
			ShopItemOverlay markers = null;
			for (Object overlay : view.getOverlays()) {
				if (overlay instanceof ShopItemOverlay) {
					markers = (ShopItemOverlay) overlay;
				}
			}
			assertEquals(3, AMapActivity.getPoiList(map).size());
			assertEquals(3, markers.size());

			// The zoom button's "+" halves the radius around the moved centre, which holds no deal.
			ArrayList<View> zoomIn = new ArrayList<View>();
			view.findViewsWithText(zoomIn, "+", View.FIND_VIEWS_WITH_TEXT);
			zoomIn.get(0).performClick();
			for (int i = 0; i < 100 && AMapActivity.getPoiList(map).size() == 3; i++) {
				AppRun.idle();
			}
			assertEquals(0, AMapActivity.getPoiList(map).size());
		} finally {
			AppConstants.latitude = latitude;
			AppConstants.longitude = longitude;
		}
	}

	@Test
	public void theShopsMapShowsTheShopAndDrawsARouteFromTheUser() throws Exception {
		System.setProperty("amap.location", "39.9000,116.3900");
		double latitude = AppConstants.latitude, longitude = AppConstants.longitude;
		try {
			WXEntryActivity deal = WXEntryActivityTest.openDeal();
			deal.findViewById(R.id.click_near_lay).performClick();
			AMapActivity map = (AMapActivity) AppRun.start(AppRun.next(deal));
			AppRun.idle();
			TextView popup = (TextView) map.findViewById(R.id.title);
			Vendor vendor = WXEntryActivity.getGroupBuyDetail(deal).getVendor();
			assertEquals(vendor.getName(), popup.getText().toString());
			popup.performClick();
			((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
			Intent dial = AppRun.next(map);
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals("tel:" + vendor.getPhone(), dial.getDataString());

			map.findViewById(R.id.btn_map_drive).performClick();
			for (int i = 0; i < 100 && AMapActivity.getRouteOverlay(map) == null; i++) {
				AppRun.idle();
			}
			assertTrue(AMapActivity.getMapView(map).getOverlays().contains(AMapActivity.getRouteOverlay(map)));
		} finally {
			System.clearProperty("amap.location");
			AppConstants.latitude = latitude;
			AppConstants.longitude = longitude;
		}
	}
}
