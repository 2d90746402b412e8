package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.elreza.AppRun;
import com.elreza.entity.Certificate;
import com.elreza.entity.Comment;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Inventory;
import com.elreza.entity.Thumimg;
import com.elreza.entity.TwolvlInfo;
import com.elreza.entity.UserAddress;
import com.elreza.response.BaseResponse;
import com.elreza.response.FavoriteGoodsIdResponse;
import com.elreza.response.GoodsAlbumResponse;
import com.elreza.response.LoginResponse;
import com.elreza.response.NearbyParamResponse;
import com.elreza.response.NewVersionResponse;
import com.elreza.response.PlaceOrderResponse;
import com.elreza.response.WoWoUserResponse;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Server operations through ApiClient, the native request and the app's handlers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private final ApiClient api = ApiClient.getInstance();
	private Context app;

	@Before
	public void pointAtServer() throws Exception {
		app = AppRun.pointAtServer();
		BaseDao.initialize(app);
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
	}

	/** Registers and logs in a new user with the password secret1. */
	private String newUser() throws Exception {
		String name = "a" + System.nanoTime() % 1000000;
		assertEquals("0", api.loginEncrypted(app, name, "secret1", name + "@example.com", AppRun.captcha(app)).getRet());
		return name;
	}

	private String order(String goodsId, String count) throws Exception {
		return api.placeOrder(app, "", goodsId, count, "", "", false, "", false, "", "", "", null).getOrderId();
	}

	private static void refused(BaseResponse response, String ret) {
		assertEquals(ret, response.getRet());
		assertFalse(response.getText().isEmpty());
	}

	private static String ids(List<?> groupBuys) {
		return groupBuys.stream().map(gb -> ((GroupBuyDetail) gb).getGroupBuyId()).collect(Collectors.joining(","));
	}

	@Test
	public void cityLoginOpensASessionWithTheCitysTopicsAndDeals() throws Exception {
		LoginResponse r = api.login(app, "北京", true);
		assertEquals(r.getSessionId(), prefs().getString("sessionid", ""));
		assertEquals(3, TopicDao.getInstance().queryAll().size());
		assertEquals("1003,1002,1001", ids(api.queryGroupBuys(app, "", "", "1", "", 0, 10, "", "301").getItems()));
	}

	@Test
	public void backgroundLoginStoresTheCitiesAndUnionLogins() throws Exception {
		assertEquals("0", api.fetchConfig(app).getRet());
		assertTrue(prefs().getString("citys", "").startsWith("110000<->北京<->beijing<item>310000<->上海"));
		assertEquals("北京,上海", prefs().getString("hotcity", ""));
		assertEquals(2, UnionLoginDao.getInstance().queryAll().size());
	}

	@Test
	public void userInfoCarriesBalanceAndUnpaidOrdersUntilLogout() throws Exception {
		String name = newUser();
		order("1001", "1");
		WoWoUserResponse r = api.getUserInfo(app);
		assertEquals(name, r.getUser().getUserName());
		assertEquals("100.00", r.getUser().getBalance());
		assertEquals(1, r.getUserList().size());
		assertEquals("0", api.logout(app).getRet());
		refused(api.getUserInfo(app), "-1");
	}

	@Test
	public void moreThanTheStockIsRefusedWithTheStockLeft() throws Exception {
		newUser();
		Inventory mild = (Inventory) api.getGoodsInfo(app, "1001", "65", "").getImageList().get(0);
		mild.setQuantity("101");
		PlaceOrderResponse r = api.placeOrder(app, "", "1001", "", "", "", false, "", false, "", "", "", Arrays.asList(mild));
		assertEquals("-1", r.getRet());
		assertEquals("100", ((Inventory) r.getGiftList().get(0)).getStock());
	}

	@Test
	public void aPaidOrderGivesACertificate() throws Exception {
		newUser();
		String id = order("1001", "1");
		assertEquals("2", api.payOrder(app, id, "", "0", "", "secret1", "").getPayState());
		Certificate c = (Certificate) api.queryCertificates(app, "", "").getCertificates().get(0);
		assertEquals(id, c.getOrderId());
		assertEquals(12, c.getQrCode().length());
		assertEquals(3, c.getGroupBuyDetail().getOtherDetails().size());
	}

	@Test
	public void aPaidOrderWaitsForItsCommentUntilItIsPosted() throws Exception {
		newUser();
		String id = order("1003", "1");
		api.payOrder(app, id, "", "0", "", "secret1", "");
		assertEquals(id, ((Comment) api.getUserComments(app, "0", "", "308").getComments().get(0)).getOrderId());
		assertEquals("0", api.postComment(app, id, "4", "", "1003", "0", "", "好吃", "").getRet());
		Comment posted = (Comment) api.getUserComments(app, "1", "", "308").getComments().get(0);
		assertEquals("好吃", posted.getContent());
		assertEquals("1", posted.getStatus());
	}

	@Test
	public void goodsCommentsStartWithTheStoredOne() throws Exception {
		Comment first = (Comment) api.requestComments(app, "1", "1001", "", "306").getComments().get(0);
		assertEquals("小王", first.getUsername());
		assertEquals("味道很正宗，服务也好。", first.getContent());
	}

	@Test
	public void detailCarriesNearestVendorRelatedDealsAndPrices() throws Exception {
		GroupBuyDetail d = (GroupBuyDetail) api.loadGroupBuyDetail(app, null, "1001", "6", "", false, false, 39.9087, 116.4605).getItems().get(0);
		assertEquals("蜀香火锅(国贸店)", d.getVendor().getName());
		assertEquals(2, d.getRelatedGroupBuys().size());
		assertEquals(2, d.getPriceTables().size());
	}

	@Test
	public void twoLevelDetailCarriesTheInfoSections() throws Exception {
		TwolvlInfo info = (TwolvlInfo) api.requestTwoLevel(app, "1001", "").getTwoLevelDetail().getInfoList().get(0);
		assertEquals("套餐内容", info.getContent());
		assertEquals(2, info.getItems().size());
	}

	@Test
	public void aFavouriteIsStoredAndListed() throws Exception {
		newUser();
		GroupBuyDetail deal = new GroupBuyDetail();
		deal.setGroupBuyId("1002");
		assertEquals("1002", ((FavoriteGoodsIdResponse) api.sendDetailAction(app, deal, "311")).getGoodsIds());
		assertTrue(FavoriteGoodsIdDao.getInstance().hasId("1002"));
		assertEquals("1002", ids(api.getFavoriteGoods(app, "").getGoods()));
	}

	@Test
	public void aShareIsReportedInTheBackground() throws Exception {
		Integer before = StandInServer.shares("1002");
		api.reportShare(app, "1002", "9992");
		for (int i = 0; i < 100 && Objects.equals(before, StandInServer.shares("1002")); i++) {
			Thread.sleep(50);
		}
		assertNotEquals(before, StandInServer.shares("1002"));
	}

	@Test
	public void albumListsTheDealsPhotos() throws Exception {
		GoodsAlbumResponse r = api.fetchAlbum(app, "", "1001", "1");
		assertEquals(2, r.getAlbum().size());
		assertEquals("店面", ((Thumimg) r.getAlbum().get(0)).getTitle());
	}

	@Test
	public void aSavedAddressIsDeleted() throws Exception {
		newUser();
		api.saveDeliveryAddress(app, "", "张三", "某路1号", "100000", "13800000001", "北京", "北京", "朝阳区", "1", false);
		UserAddress a = (UserAddress) api.getUserAddresses(app, "1001").getAddressList().get(0);
		assertEquals("0", api.deleteAddress(app, a.getId()).getRet());
	}

	@Test
	public void noticesStoreTheNewestStamp() throws Exception {
		assertEquals("2", api.fetchNotice(app).getNoticeStamp());
		assertEquals("2", prefs().getString("noticestamp", ""));
	}

	@Test
	public void newVersionIsOfferedForDownload() throws Exception {
		NewVersionResponse r = api.checkNewVersion(app);
		assertEquals("1.0.1", r.getUpgradeVid());
		assertTrue(r.getDownload().endsWith("download/app.apk"));
		assertEquals("1.0.1", prefs().getString("newverid", ""));
	}

	@Test
	public void pushGivesTheFirstMessageUntilMessagesAreTurnedOff() throws Exception {
		newUser();
		assertEquals("周末美食节", api.registerPush(app).getMessage().getTitle());
		prefs().edit().putBoolean("msgcloseopen", false).commit();
		assertEquals("0", api.updateMsgSetting(app).getRet());
		assertNull(api.registerPush(app).getMessage());
	}

	@Test
	public void pageViewUploadStoresTheServersSaveFlag() throws Exception {
		api.uploadPageViews(app);
		assertTrue(prefs().getBoolean("savepv", false));
	}

	@Test
	public void locationGivesTheNearestCity() throws Exception {
		BDLocation location = new BDLocation("");
		location.setLatitude(31.2);
		location.setLongitude(121.4);
		assertEquals("上海", ((NearbyParamResponse) api.uploadLocation(app, location, "317")).getCity());
		assertEquals("上海", prefs().getString("loccityname", ""));
	}
}
