package com.elreza.comment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elreza.AppRun;
import com.elreza.entity.Comment;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The star input of the comment form: a tap on the fourth star gives four stars, and the stars draw. */
@RunWith(RobolectricTestRunner.class)
public class CRatingBarTest {

	@Test
	public void aTapOnAStarSetsThatManyStars() throws Exception {
		Comment comment = new Comment();
		comment.setAttribute("status", "0");
		comment.setAttribute("goodsid", "1001");
		SubmitCommentActivity form = (SubmitCommentActivity) AppRun.start(
				new Intent(AppRun.pointAtServer(), SubmitCommentActivity.class).putExtra("comment", comment));
		CRatingBar stars = (CRatingBar) form.findViewById(R.id.a_ratingBar);
		stars.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
		float x = stars.getMeasuredWidth() * 0.7f, y = stars.getMeasuredHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(4f, stars.getRating(), 0f);
		stars.draw(new Canvas(Bitmap.createBitmap(stars.getWidth(), stars.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
