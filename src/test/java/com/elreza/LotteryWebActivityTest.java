package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help page: shown when its address answers 200, else the error view. */
@RunWith(RobolectricTestRunner.class)
public class LotteryWebActivityTest {

	private static LotteryWebActivity open(String url) throws Exception {
		Context app = AppRun.pointAtServer();
		LotteryWebActivity page = (LotteryWebActivity) AppRun.start(new Intent(app, LotteryWebActivity.class)
				.putExtra("title", "帮助").putExtra("url", url));
		View error = page.findViewById(R.id.erro);
		View web = page.findViewById(R.id.webview);
		for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE && shadowOf((WebView) web).getLastLoadedUrl() == null; i++) {
			AppRun.idle();
		}
		return page;
	}

	@Test
	public void aReachablePageIsShownAndAMissingOneShowsTheErrorView() throws Exception {
		String base = AppRun.pointAtServer().getSharedPreferences("wowoPrefs", 0).getString("fortest_server_url", "");
		LotteryWebActivity page = open(base + "web/help02.html");
		assertEquals(base + "web/help02.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

		page = open(base + "nothing/here.html");
		assertEquals(View.VISIBLE, page.findViewById(R.id.erro).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.webview).getVisibility());
	}
}
