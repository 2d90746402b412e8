package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.elreza.AppRun;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elreza.blog.sina.ShareActivity;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a deal from its page: by SMS, to Weibo (authorization, then the 140-character compose screen), to WeChat chat and timeline, and to QQ. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

	@Test
	public void aDealIsSharedBySmsAndWeiboAsksForAuthorizationThenCountsTheText() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.findViewById(R.id.share).performClick();
		ShareDialog dialog = WXEntryActivity.getShareDialog(deal);
		dialog.findViewById(R.id.share_sms).performClick();
		Intent sms = AppRun.next(deal);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("goods-1001.html?pid=9993"));
		assertFalse(dialog.isShowing());

		dialog.show();
		dialog.findViewById(R.id.share_sina).performClick();
		assertTrue(shadowOf(firstWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadedUrl()
				.startsWith("https://api.weibo.com/oauth2/authorize?client_id="));

		SessionPrefs.save(deal, new ExpiringToken("token", "3600"));
		ShareActivity compose = (ShareActivity) AppRun.start(new Intent(deal, ShareActivity.class)
				.putExtra("com.elreza.sharetype", "9996").putExtra("com.elreza.groupbuydetail", WXEntryActivity.getGroupBuyDetail(deal)));
		EditText text = ShareActivity.getShareEdit(compose);
		text.setText("");
		text.append("好".repeat(130));
		assertEquals("您还可输入10字", ShareActivity.getLimitText(compose).getText().toString());
		assertTrue(ShareActivity.getSendButton(compose).isEnabled());
	}

	@Test
	public void aDealSentToWeChatGetsWeChatsAnswerOnTheDealPage() throws Exception {
		WXAPIFactory.setAppForTest(0x21020001, -2);
		try {
			WXEntryActivity deal = WXEntryActivityTest.openDeal();
			deal.findViewById(R.id.share).performClick();
			WXEntryActivity.getShareDialog(deal).findViewById(R.id.share_weixin).performClick();
			Intent toApp = AppRun.next(deal);
			assertEquals("com.wwt.hotel.wxapi.WXEntryActivity", toApp.getComponent().getClassName());
			// Android goes on from a finish() in onCreate straight to onDestroy.
			WXEntryActivity answer = Robolectric.buildActivity(WXEntryActivity.class, toApp).create().get();
			assertEquals(deal.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
			assertTrue(answer.isFinishing());

			WXEntryActivity.getShareDialog(deal).show();
			WXEntryActivity.getShareDialog(deal).findViewById(R.id.share_weixin_pengyou).performClick();
			assertEquals("com.wwt.hotel.wxapi.WXEntryActivity", AppRun.next(deal).getComponent().getClassName());
		} finally {
			WXAPIFactory.setAppForTest(0, -2);
		}
	}

	@Test
	public void aDealSharedToQqIsComposedAndQqsNetworkErrorReported() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.getSharedPreferences("wowoPrefs", 0).edit().putString("openid_tencent", "openid")
				.putString("access_token_tencent", "token")
				.putString("expires_in_tencent", String.valueOf(System.currentTimeMillis() + 3600000)).commit();
		deal.findViewById(R.id.share).performClick();
		WXEntryActivity.getShareDialog(deal).findViewById(R.id.layout_share2qq).performClick();
		Intent intent = AppRun.next(deal);
		assertEquals("9992", intent.getStringExtra("com.elreza.sharetype"));
		ShareActivity compose = (ShareActivity) AppRun.start(intent);
		ShareActivity.getSendButton(compose).performClick();
		AppRun.idle();
		assertEquals("转发失败", ShadowToast.getTextOfLatestToast());
	}

	static WebView firstWebView(android.view.View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				WebView found = firstWebView(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
