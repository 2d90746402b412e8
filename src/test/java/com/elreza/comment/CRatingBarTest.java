package com.elreza.comment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elreza.AppRun;
import com.elreza.entity.Comment;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The star input of the comment form: a tap on the fifth star of the laid-out two-bar form gives five stars, and the stars draw. */
@RunWith(RobolectricTestRunner.class)
public class CRatingBarTest {

	@Test
	public void aTapOnAStarSetsThatManyStars() throws Exception {
		Comment comment = new Comment();
		comment.setAttribute("status", "0");
		comment.setAttribute("goodsid", "1002");
		comment.setAttribute("deliverscore", "0"); // delivered goods: the goods and the delivery are rated
		SubmitCommentActivity form = (SubmitCommentActivity) AppRun.start(
				new Intent(AppRun.pointAtServer(), SubmitCommentActivity.class).putExtra("comment", comment));
		CRatingBar stars = (CRatingBar) form.findViewById(R.id.b_goods_ratingBar);
		AppRun.idle(); // the form is laid out on the default 320-pixel screen
		float x = 4 * (40 + 20) + 20, y = stars.getHeight() / 2f; // the middle of the fifth star: 40-pixel stars, 20 apart
		long now = SystemClock.uptimeMillis();
		stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(5f, stars.getRating(), 0f);
		stars.draw(new Canvas(Bitmap.createBitmap(stars.getWidth(), stars.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
