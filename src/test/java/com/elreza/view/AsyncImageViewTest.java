package com.elreza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import com.elreza.HomeActivity;
import com.elreza.HomeActivityTest;
import com.elreza.AppRun;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deal images of the Home list: fetched into the memory cache, and hidden on mobile data when the setting says so. */
@RunWith(RobolectricTestRunner.class)
public class AsyncImageViewTest {

	@Test
	public void aRowsImageIsFetchedIntoTheCacheAndHiddenOnMobileDataWhenSetTo() throws Exception {
		HomeActivity home = HomeActivityTest.openHome();
		CustomListView list = HomeActivity.getListView(home);
		String url = ((GroupBuyDetail) home.items.get(0)).getImageUrl();
		View row = HomeActivity.getListAdapter(home).getView(0, null, list);
		AsyncImageView image = (AsyncImageView) row.findViewById(R.id.hotel_img);
		for (int i = 0; i < 100 && image.isLoading(); i++) {
			AppRun.idle();
		}
		assertNotNull(((WoContext) home.getApplication()).getApiClient().get(url));

		home.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("imghide", true).commit();
		row = HomeActivity.getListAdapter(home).getView(0, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.list_img_layout).getVisibility());
	}
}
