package com.elreza.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.HomeActivity;
import com.elreza.HomeActivityTest;
import com.elreza.TabMainActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.createrorder.entity.TransferOrder;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deal page as a tap in the Home list opens it: the detail and its web page, collecting it, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	public static WXEntryActivity openDeal() throws Exception {
		HomeActivity home = HomeActivityTest.openHome();
		HomeActivity.getListView(home).performItemClick(null, HomeActivity.getListView(home).getHeaderViewsCount(), 0);
		WXEntryActivity deal = (WXEntryActivity) AppRun.start(AppRun.next(home));
		for (int i = 0; i < 100 && (deal.commentsResponse == null || deal.groupBuysResponse == null); i++) {
			AppRun.idle();
		}
		AppRun.idle();
		return deal;
	}

	@Test
	public void theDealShowsItsPricesShopsAndFirstComments() throws Exception {
		System.setProperty("baidu.location", "39.9087,116.4605,北京"); // the user stands at the 国贸 shop
		try {
			AppRun.start(new Intent(AppRun.pointAtServer(), TabMainActivity.class)); // the start that locates
		} finally {
			System.clearProperty("baidu.location");
		}
		WXEntryActivity deal = openDeal();
		assertEquals("蜀香火锅(国贸店)", ((TextView) deal.findViewById(R.id.near_name)).getText().toString());
		assertEquals("￥98.00", ((TextView) deal.findViewById(R.id.newprice)).getText().toString());
		assertEquals("价值：168.00元", ((TextView) deal.findViewById(R.id.oldprice2)).getText().toString());
		assertEquals("该团购共3个商家可用", ((TextView) deal.findViewById(R.id.shop_count)).getText().toString());
		View firstPrice = ((LinearLayout) deal.findViewById(R.id.price_lay)).getChildAt(0);
		assertEquals("58元", ((TextView) firstPrice.findViewById(R.id.cell2)).getText().toString());
		assertEquals(1, deal.commentList.getChildCount());

		deal.findViewById(R.id.infoButton).performClick();
		for (int i = 0; i < 100 && shadowOf(deal.secondWebView).getLastLoadedUrl() == null; i++) {
			AppRun.idle();
		}
		String page = WXEntryActivity.getGroupBuyDetail(deal).getUrl();
		assertTrue(page.startsWith("http://"));
		assertEquals(page, shadowOf(deal.secondWebView).getLastLoadedUrl());
		String link = page + "?part=2"; // a link tapped in the page opens in the same view
		shadowOf(deal.secondWebView).getWebViewClient().shouldOverrideUrlLoading(deal.secondWebView, link);
		assertEquals(link, shadowOf(deal.secondWebView).getLastLoadedUrl());

		GroupBuyDetail withoutPage = new GroupBuyDetail(); // the hotel deal has no page: its two-level info shows
		withoutPage.setGroupBuyId("1002");
		WXEntryActivity hotel = (WXEntryActivity) AppRun.start(new Intent(deal, WXEntryActivity.class).putExtra("info", withoutPage));
		for (int i = 0; i < 100 && hotel.groupBuysResponse == null; i++) {
			AppRun.idle();
		}
		hotel.findViewById(R.id.infoButton).performClick();
		for (int i = 0; i < 100 && hotel.secondDetailContent.getChildCount() == 0; i++) {
			AppRun.idle();
		}
		assertEquals(1, hotel.secondDetailContent.getChildCount());
	}

	/** Taps the star; a logged-out user logs in as demo on the login screen it opens. */
	public static void collect(WXEntryActivity deal) throws Exception {
		deal.findViewById(R.id.collect).performClick();
		Intent toLogin = shadowOf(deal).peekNextStartedActivityForResult() == null ? null : AppRun.next(deal);
		if (toLogin != null) {
			assertEquals("collect", toLogin.getStringExtra("enter"));
			Activity login = AppRun.start(toLogin);
			((EditText) login.findViewById(R.id.log_username)).setText("demo");
			((EditText) login.findViewById(R.id.log_pwd)).setText("demo123");
			login.findViewById(R.id.bt_login).performClick();
			for (int i = 0; i < 100 && !login.isFinishing(); i++) {
				AppRun.idle();
			}
			shadowOf(deal).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		}
		AppRun.idle();
		for (int i = 0; i < 100 && WXEntryActivity.getCollectBar(deal).getVisibility() == View.VISIBLE; i++) {
			AppRun.idle();
		}
	}

	@Test
	public void collectingAsksForALoginFirstAndALoggedInUserBuysThroughTheOrderForm() throws Exception {
		WXEntryActivity deal = openDeal();
		collect(deal);
		assertTrue(WXEntryActivity.getGroupBuyDetail(deal).updateFavorite());
		collect(deal);
		assertFalse(WXEntryActivity.getGroupBuyDetail(deal).updateFavorite());

		deal.findViewById(R.id.buy).performClick();
		Intent order = AppRun.next(deal);
		assertEquals(ProduceOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("1001", ((TransferOrder) order.getExtras().getParcelable("transferorder_zx")).getGoodsId());
	}
}
