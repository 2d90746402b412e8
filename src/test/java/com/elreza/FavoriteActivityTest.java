package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.NoGbidActivity;
import com.elreza.view.CustomListView;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites as the account page opens them: a collected deal is listed and opens its goods page. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

	@Test
	public void aCollectedDealIsListedAndOpens() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		WXEntryActivityTest.collect(deal);
		try {
			FavoriteActivity favorites = (FavoriteActivity) AppRun.start(new Intent(deal, FavoriteActivity.class).putExtra("from", "1"));
			CustomListView list = FavoriteActivity.getListView(favorites);
			for (int i = 0; i < 100 && list.getCount() <= list.getHeaderViewsCount() + 1; i++) {
				AppRun.idle();
			}
			assertEquals(View.VISIBLE, favorites.findViewById(R.id.back).getVisibility());
			assertEquals("1001", ((GroupBuyDetail) list.getItemAtPosition(list.getHeaderViewsCount())).getGroupBuyId());

			list.performItemClick(null, list.getHeaderViewsCount(), 0);
			Intent page = AppRun.next(favorites);
			assertEquals(NoGbidActivity.class.getName(), page.getComponent().getClassName());
			assertTrue(page.getStringExtra("goodsurl").endsWith("deal/1001"));
		} finally {
			WXEntryActivityTest.collect(deal);
		}
	}
}
