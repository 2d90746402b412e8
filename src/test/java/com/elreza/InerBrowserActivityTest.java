package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app browser: loads its page, opens deal links as the deal page and hands downloads on. */
@RunWith(RobolectricTestRunner.class)
public class InerBrowserActivityTest {

	@Test
	public void itLoadsThePageOpensDealLinksAndHandsDownloadsOn() throws Exception {
		Context app = AppRun.pointAtServer();
		String url = app.getSharedPreferences("wowoPrefs", 0).getString("fortest_server_url", "") + "web/event";
		InerBrowserActivity browser = (InerBrowserActivity) AppRun.start(new Intent(app, InerBrowserActivity.class).putExtra("url", url));
		WebView web = (WebView) browser.findViewById(R.id.msgview);
		for (int i = 0; i < 40 && shadowOf(web).getLastLoadedUrl() == null; i++) {
			AppRun.idle();
		}
		assertEquals(url + "?wwsid=", shadowOf(web).getLastLoadedUrl());

		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.groupbuy.example/extendurl.aspx?handletype=4&redirect=1001");
		Intent deal = shadowOf(browser).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals("1001", ((GroupBuyDetail) deal.getParcelableExtra("info")).getGroupBuyId());

		shadowOf(web).getDownloadListener().onDownloadStart(url + ".apk", "", "", "application/vnd.android.package-archive", 10);
		assertEquals(url + ".apk", shadowOf(browser).getNextStartedActivity().getDataString());
	}
}
