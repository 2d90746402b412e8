package com.elreza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elreza.view.PhotosViewPager;
import com.elreza.view.ScaleImageView;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo album as a thumbnail on the deal page opens it: it starts at the tapped photo; a swipe turns the page, a double tap zooms. */
@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {

	static long time = SystemClock.uptimeMillis();

	static void touch(View view, int action, float x) {
		time += 20;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 300, 0));
	}

	@Test
	public void theAlbumOpensAtTheTappedPhotoASwipeTurnsItADoubleTapZooms() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.findViewById(R.id.small_img1).performClick();
		Intent intent = AppRun.next(deal);
		PhotosActivity photos = (PhotosActivity) AppRun.start(intent);
		for (int i = 0; i < 100 && PhotosActivity.getPhotoAdapter(photos) == null; i++) {
			AppRun.idle();
		}
		PhotosViewPager pager = PhotosActivity.getViewPager(photos);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/2", PhotosActivity.getPageText(photos).getText().toString());
		assertEquals("锅底", PhotosActivity.getTitleText(photos).getText().toString());

		View root = photos.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		ScaleImageView image = pager.imageView;
		touch(pager, MotionEvent.ACTION_DOWN, 100);
		for (int x = 150; x <= 450; x += 50) {
			touch(pager, MotionEvent.ACTION_MOVE, x);
		}
		touch(pager, MotionEvent.ACTION_UP, 450);
		for (int i = 0; i < 20 && pager.imageView == image; i++) {
			AppRun.idle();
			pager.computeScroll();
		}
		assertEquals("1/2", PhotosActivity.getPageText(photos).getText().toString());
		assertEquals("店面", PhotosActivity.getTitleText(photos).getText().toString());

		image = pager.imageView;
		for (int i = 0; i < 100 && image.getScaleType() != ImageView.ScaleType.MATRIX; i++) {
			AppRun.idle();
		}
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		for (int tap = 0; tap < 2; tap++) {
			touch(image, MotionEvent.ACTION_DOWN, 200);
			touch(image, MotionEvent.ACTION_UP, 200);
		}
		assertEquals(2f, image.currentScale, 0f);
	}
}
