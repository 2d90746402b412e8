package com.elreza.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My comments: a paid order waits for a comment; writing it empties the list when the user comes back. */
@RunWith(RobolectricTestRunner.class)
public class UserCommentActivityTest {

	private static int waitRows(ListView list, int want) throws Exception {
		for (int i = 0; i < 100 && rows(list) != want; i++) {
			AppRun.idle();
		}
		return rows(list);
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void aCommentWrittenForAPaidOrderLeavesTheToCommentTab() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 1, true);
		// as the account tab opens it with one order to comment ("ncc")
		ActivityController<UserCommentActivity> comments = Robolectric.buildActivity(UserCommentActivity.class,
				new Intent(app, UserCommentActivity.class).putExtra("ncc", "1")).setup();
		Activity a = comments.get();
		ListView pending = (ListView) a.findViewById(R.id.listview_pending);
		assertEquals(1, waitRows(pending, 1));

		pending.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the tap
		pending.performItemClick(pending.getAdapter().getView(1, null, pending), 1, 1);
		Activity submit = AppRun.start(AppRun.next(a));
		((CRatingBar) submit.findViewById(R.id.a_ratingBar)).setRating(5);
		((CRatingBar) submit.findViewById(R.id.b_goods_ratingBar)).setRating(5);
		((CRatingBar) submit.findViewById(R.id.b_deliver_ratingBar)).setRating(4);
		EditText text = (EditText) submit.findViewById(R.id.comment_edit);
		text.setText("味道很好，下次再来".repeat(80));
		assertEquals(500, text.length()); // the most that a comment may hold
		submit.findViewById(R.id.submit).performClick();
		for (int i = 0; i < 100 && !submit.isFinishing(); i++) {
			AppRun.idle();
		}
		assertTrue(submit.isFinishing());

		comments.pause().resume(); // back from the submit screen
		assertEquals(0, waitRows(pending, 0));

		AccountRun.userWithOrders(app, 1, true, "1002"); // another user, whose paid order is delivered goods
		a = AppRun.start(new Intent(app, UserCommentActivity.class).putExtra("ncc", "1"));
		pending = (ListView) a.findViewById(R.id.listview_pending);
		assertEquals(1, waitRows(pending, 1));
		pending.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		pending.performItemClick(pending.getAdapter().getView(1, null, pending), 1, 1);
		submit = AppRun.start(AppRun.next(a));
		assertEquals(View.VISIBLE, submit.findViewById(R.id.b_score_layout).getVisibility()); // goods and delivery are rated
	}
}
