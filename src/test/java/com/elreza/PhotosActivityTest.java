package com.elreza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo album as a thumbnail on the deal page opens it: it starts at the tapped photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {

	@Test
	public void theAlbumOpensAtTheTappedPhotoWithItsCaption() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.findViewById(R.id.small_img1).performClick();
		Intent intent = AppRun.next(deal);
		PhotosActivity photos = (PhotosActivity) AppRun.start(intent);
		for (int i = 0; i < 100 && PhotosActivity.getPhotoAdapter(photos) == null; i++) {
			AppRun.idle();
		}
		assertEquals(1, PhotosActivity.getViewPager(photos).getCurrentItem());
		assertEquals("2/2", PhotosActivity.getPageText(photos).getText().toString());
		assertEquals("锅底", PhotosActivity.getTitleText(photos).getText().toString());
	}
}
