package com.elreza.comment;

import static org.junit.Assert.assertEquals;

import com.elreza.AppRun;
import com.elreza.entity.Comment;
import com.elreza.view.CustomListView;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments of a deal as its comment block on the deal page opens them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

	@Test
	public void theDealsCommentsAreListed() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.findViewById(R.id.comment_detail).performClick();
		GoodsCommentActivity comments = (GoodsCommentActivity) AppRun.start(AppRun.next(deal));
		for (int i = 0; i < 100 && GoodsCommentActivity.isLoading(comments); i++) {
			AppRun.idle();
		}
		AppRun.idle();
		CustomListView list = GoodsCommentActivity.getCommentList(comments);
		Comment first = (Comment) list.getItemAtPosition(list.getHeaderViewsCount());
		assertEquals("小王", first.getUsername());
		assertEquals("味道很正宗，服务也好。", first.getContent());
	}
}
