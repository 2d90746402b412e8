package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Inventory;
import com.elreza.response.AppResponse;
import com.elreza.response.BaseResponse;
import com.elreza.response.CertificatesResponse;
import com.elreza.response.ChangePWDResponse;
import com.elreza.response.CommentsResponse;
import com.elreza.response.CouponsResponse;
import com.elreza.response.FavoriteGoodsResponse;
import com.elreza.response.GoodsAlbumResponse;
import com.elreza.response.GoodsInfoResponse;
import com.elreza.response.GroupBuysResponse;
import com.elreza.response.LoginResponse;
import com.elreza.response.MessageResponse;
import com.elreza.response.NewVersionResponse;
import com.elreza.response.NoticeResponse;
import com.elreza.response.OrderResponse;
import com.elreza.response.PayOrderResponse;
import com.elreza.response.PlaceOrderResponse;
import com.elreza.response.TwolvldetailResponse;
import com.elreza.response.UserAddressResponse;
import com.elreza.response.WoWoUserResponse;
import com.elreza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器接口. Each call hands Utils.loadData its request type and "name=value" parameters, and
 * returns the response that the handler filled. The stand-in server (stubs/server) answers the
 * same type numbers.
 */
public class ApiClient {

	// request types
	public static final int CITY_LOGIN = 1;
	public static final int BACKGROUND_LOGIN = 2;
	public static final int LOGIN = 3;
	public static final int REGISTER = 4;
	public static final int TOKEN_LOGIN = 5;
	public static final int USER_INFO = 6;
	public static final int LOGOUT = 7;
	public static final int FIND_PASSWORD = 8;
	public static final int SEND_FINDPWD_CODE = 9;
	public static final int VERIFY_FINDPWD_CODE = 10;
	public static final int RESET_PASSWORD = 11;
	public static final int ORDERS = 12;
	public static final int CANCEL_ORDER = 13;
	public static final int CERTIFICATES = 14;
	public static final int USER_COMMENTS = 15;
	public static final int POST_COMMENT = 16;
	public static final int GROUPBUY_DETAIL = 17;
	public static final int GROUPBUY_LIST = 18;
	public static final int GROUPBUY_SEARCH = 19;
	public static final int GROUPBUY_NEARBY = 20;
	public static final int GOODS_COMMENTS = 21;
	public static final int TWO_LEVEL = 22;
	public static final int FAVORITE_ACTION = 23;
	public static final int SHARE_REPORT = 24;
	public static final int ALBUM = 25;
	public static final int FAVORITES = 26;
	public static final int GOODS_INFO = 27;
	public static final int PLACE_ORDER = 28;
	public static final int PAY_ORDER = 29;
	public static final int ADDRESSES = 30;
	public static final int DELETE_ADDRESS = 31;
	public static final int SAVE_ADDRESS = 32;
	public static final int APPS = 33;
	public static final int NOTICES = 34;
	public static final int NEW_VERSION = 35;
	public static final int PUSH_MESSAGE = 36;
	public static final int MESSAGE_SETTING = 37;
	public static final int PAGE_VIEWS = 38;
	public static final int LOCATION = 39;
	public static final int COUPONS = 40;
	public static final int BIND_COUPON = 41;

	private static ApiClient instance;

	private static String pendingId = "";

	private ApiClient() {
	}

	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * Id of the last group-buy detail requested.
	 */
	public static String getPendingId() {
		return pendingId;
	}

	private BaseResponse load(Context context, int type, BaseResponseHandler handler,
			String... keyValues) throws Exception {
		List<String> params = new ArrayList<String>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.add(keyValues[i] + "=" + (keyValues[i + 1] == null ? "" : keyValues[i + 1]));
		}
		Utils.getInstance().loadData(context, type, params, handler);
		return handler.getResponse();
	}

	public void initialize(Context context) {
		Utils.getInstance();
	}

	/**
	 * Forgets the stamp under key when forced, then reloads the background data.
	 */
	private void refreshCachedApi(Context context, String key, boolean forceRefresh) throws Exception {
		if (forceRefresh) {
			context.getSharedPreferences("wowoPrefs", 0).edit().putString(key, "").commit();
		}
		fetchConfig(context);
	}

	static void access$1000(ApiClient client, Context context, String key, boolean forceRefresh)
			throws Exception {
		client.refreshCachedApi(context, key, forceRefresh);
	}

	public LoginResponse login(Context context, String cityName, boolean refresh) throws Exception {
		return (LoginResponse) load(context, CITY_LOGIN, new LoginParser(context, refresh),
				"city", cityName);
	}

	public BaseResponse fetchConfig(Context context) throws Exception {
		return load(context, BACKGROUND_LOGIN, new LoginResponseHandler(context));
	}

	public WoWoUserResponse loginLegacy(Context context, String username, String password,
			String verifyCode) throws Exception {
		return (WoWoUserResponse) load(context, LOGIN, new WoWoUserParser(context),
				"username", username, "password", password, "verifycode", verifyCode);
	}

	public WoWoUserResponse loginEncrypted(Context context, String username, String password,
			String email, String verifyCode) throws Exception {
		return (WoWoUserResponse) load(context, REGISTER, new WoWoUserParser(context),
				"username", username, "password", password, "email", email, "verifycode", verifyCode);
	}

	public WoWoUserResponse login(Context context, String userId, String password, String source,
			String token) throws Exception {
		return (WoWoUserResponse) load(context, TOKEN_LOGIN, new WoWoUserParser(context),
				"userid", userId, "password", password, "lo", source, "token", token);
	}

	public WoWoUserResponse getUserInfo(Context context) throws Exception {
		return (WoWoUserResponse) load(context, USER_INFO, new WoWoUserHandler(context));
	}

	public BaseResponse logout(Context context) throws Exception {
		return load(context, LOGOUT, new WoWoUserResetParser(context));
	}

	public ChangePWDResponse findPassword(Context context, String username, String verifyCode)
			throws Exception {
		return (ChangePWDResponse) load(context, FIND_PASSWORD, new ChangePwdParser(context),
				"username", username, "verifycode", verifyCode);
	}

	public ChangePWDResponse sendFindPwdCode(Context context, String username) throws Exception {
		return (ChangePWDResponse) load(context, SEND_FINDPWD_CODE, new ChangePwdParser(context),
				"username", username);
	}

	public ChangePWDResponse verifyFindPwdCode(Context context, String username, String code)
			throws Exception {
		return (ChangePWDResponse) load(context, VERIFY_FINDPWD_CODE, new ChangePwdParser(context),
				"username", username, "code", code);
	}

	public ChangePWDResponse resetPassword(Context context, String username, String password)
			throws Exception {
		return (ChangePWDResponse) load(context, RESET_PASSWORD, new ChangePwdParser(context),
				"username", username, "password", password);
	}

	public OrderResponse fetchOrders(Context context, String page, String category) throws Exception {
		return (OrderResponse) load(context, ORDERS, new OrderParser(context),
				"p", page, "category", category);
	}

	public BaseResponse cancelOrder(Context context, String orderId) throws Exception {
		return load(context, CANCEL_ORDER, new PlainResponseHandler(context), "orderid", orderId);
	}

	public CertificatesResponse queryCertificates(Context context, String page, String category)
			throws Exception {
		return (CertificatesResponse) load(context, CERTIFICATES,
				new CertificatesParser(context, page != null && page.length() > 0),
				"p", page, "category", category);
	}

	public CommentsResponse getUserComments(Context context, String type, String page, String source)
			throws Exception {
		return (CommentsResponse) load(context, USER_COMMENTS, new CommentsHandler(context),
				"commenttype", type, "p", page, "lo", source);
	}

	public BaseResponse postComment(Context context, String orderId, String score,
			String deliverScore, String goodsId, String mode, String commentId, String content,
			String type) throws Exception {
		return load(context, POST_COMMENT, new PlainResponseHandler(context), "orderid", orderId,
				"score", score, "deliverscore", deliverScore, "goodsid", goodsId, "mode", mode,
				"commentid", commentId, "content", content, "lo", type);
	}

	public GroupBuysResponse loadGroupBuyDetail(Context context, GroupBuyDetail detail, String gbId,
			String pvType, String city, boolean refreshTcgb, boolean changed, double lat, double lon)
			throws Exception {
		pendingId = gbId;
		return (GroupBuysResponse) load(context, GROUPBUY_DETAIL,
				new GroupBuyDetailHandler(context, detail, refreshTcgb, lat, lon), "gbid", gbId,
				"lo", pvType, "city", city, "changed", changed ? "1" : "0");
	}

	public GroupBuysResponse queryGroupBuys(Context context, String areaId, String categoryId,
			String sortId, String filterId, int pageIndex, int pageSize, String page, String source)
			throws Exception {
		return (GroupBuysResponse) load(context, GROUPBUY_LIST, new GroupBuyListParser(context),
				"area", areaId, "category", categoryId, "sort", sortId, "filter", filterId,
				"pageindex", String.valueOf(pageIndex), "pagesize", String.valueOf(pageSize), "p", page,
				"lo", source);
	}

	public GroupBuysResponse getGroupBuys(Context context, String city, String keyword, String page,
			String source, String orderType, String category, String area) throws Exception {
		return (GroupBuysResponse) load(context, GROUPBUY_SEARCH, new GroupBuyListParser(context),
				"city", city, "keyword", keyword, "p", page, "lo", source, "sort", orderType,
				"category", category, "area", area);
	}

	public GroupBuysResponse searchGroupBuys(Context context, String source, String city,
			String location, String keyword, String radius, String limit, boolean all)
			throws Exception {
		return (GroupBuysResponse) load(context, GROUPBUY_NEARBY, new GroupBuyListParser(context),
				"lo", source, "city", city, "lonlat", location, "keyword", keyword, "radius", radius,
				"limit", limit, "all", all ? "1" : "0");
	}

	public CommentsResponse requestComments(Context context, String type, String goodsId, String page,
			String source) throws Exception {
		return (CommentsResponse) load(context, GOODS_COMMENTS, new CommentsHandler(context),
				"commenttype", type, "goodsid", goodsId, "p", page, "lo", source);
	}

	public TwolvldetailResponse requestTwoLevel(Context context, String gbId, String page)
			throws Exception {
		return (TwolvldetailResponse) load(context, TWO_LEVEL, new TwolvlDetailHandler(context, gbId),
				"gbid", gbId, "p", page);
	}

	public BaseResponse sendDetailAction(Context context, GroupBuyDetail detail, String source)
			throws Exception {
		return load(context, FAVORITE_ACTION, new FavoriteGoodsIdHandler(context),
				"gbid", detail.getGroupBuyId(), "lo", source);
	}

	/**
	 * Reports a share in the background; the answer is not needed.
	 */
	public void reportShare(final Context context, final String goodsId, final String source) {
		new Thread(new Runnable() {
			public void run() {
				try {
					load(context, SHARE_REPORT, new PlainResponseHandler(context), "goodsid", goodsId,
							"lo", source);
				} catch (Exception e) {
					AppConstants.log("ApiClient", "reportShare: " + e);
				}
			}
		}).start();
	}

	public GoodsAlbumResponse fetchAlbum(Context context, String page, String goodsId, String type)
			throws Exception {
		return (GoodsAlbumResponse) load(context, ALBUM, new GoodsAlbumParser(context), "p", page,
				"goodsid", goodsId, "phototype", type);
	}

	public FavoriteGoodsResponse getFavoriteGoods(Context context, String page) throws Exception {
		return (FavoriteGoodsResponse) load(context, FAVORITES, new GroupBuyListParser(context, new FavoriteGoodsResponse()),
				"p", page);
	}

	public GoodsInfoResponse getGoodsInfo(Context context, String goodsId, String source, String city)
			throws Exception {
		return (GoodsInfoResponse) load(context, GOODS_INFO, new GoodsInfoHandler(context),
				"goodsid", goodsId, "lo", source, "city", city);
	}

	public PlaceOrderResponse placeOrder(Context context, String orderId, String goodsId,
			String count, String extra, String price, boolean selected, String source,
			boolean flag, String remark, String name, String mobile, List inventory)
			throws Exception {
		StringBuffer items = new StringBuffer();
		for (int i = 0; inventory != null && i < inventory.size(); i++) {
			Inventory item = (Inventory) inventory.get(i);
			items.append(i == 0 ? "" : ",").append(item.getId()).append(":").append(item.getQuantity());
		}
		return (PlaceOrderResponse) load(context, PLACE_ORDER, new PlaceOrderHandler(context),
				"orderid", orderId, "goodsid", goodsId, "count", count, "extra", extra,
				"price", price, "selected", selected ? "1" : "0", "lo", source,
				"flag", flag ? "1" : "0", "remark", remark, "name", name, "mobile", mobile,
				"inventory", items.toString());
	}

	public CouponsResponse getCoupons(Context context, String page, String orderId) throws Exception {
		return (CouponsResponse) load(context, COUPONS, new CouponListParser(context), "p", page,
				"orderid", orderId);
	}

	public BaseResponse bindCoupon(Context context, String code) throws Exception {
		return load(context, BIND_COUPON, new PlainResponseHandler(context), "code", code);
	}

	public PayOrderResponse payOrder(Context context, String orderId) throws Exception {
		return payOrder(context, orderId, "", "2", "", "", "");
	}

	public PayOrderResponse payOrder(Context context, String orderId, String teamId,
			String payMethod, String source, String payPassword, String couponId) throws Exception {
		return (PayOrderResponse) load(context, PAY_ORDER, new PayOrderParser(context),
				"orderid", orderId, "teamid", teamId, "paymethod", payMethod, "lo", source,
				"paypwd", payPassword, "couponid", couponId);
	}

	public UserAddressResponse getUserAddresses(Context context, String goodsId) throws Exception {
		return (UserAddressResponse) load(context, ADDRESSES, new UserAddressParser(context),
				"goodsid", goodsId);
	}

	public BaseResponse deleteAddress(Context context, String id) throws Exception {
		return load(context, DELETE_ADDRESS, new PlainResponseHandler(context), "id", id);
	}

	public BaseResponse saveDeliveryAddress(Context context, String id, String consignee,
			String address, String zipcode, String mobile, String province, String city,
			String district, String isDefault, boolean phoneEdited) throws Exception {
		return load(context, SAVE_ADDRESS, new PlainResponseHandler(context), "id", id,
				"consignee", consignee, "address", address, "zipcode", zipcode, "mobile", mobile,
				"province", province, "city", city, "district", district, "isdefault", isDefault,
				"phoneedited", phoneEdited ? "1" : "0");
	}

	public AppResponse fetchApps(Context context, String page) throws Exception {
		return (AppResponse) load(context, APPS, new AppListParser(context), "p", page);
	}

	public NoticeResponse fetchNotice(Context context) throws Exception {
		SharedPreferences prefs = context.getSharedPreferences("wowoPrefs", 0);
		return (NoticeResponse) load(context, NOTICES, new NoticeParser(context),
				"stamp", prefs.getString("noticestamp", ""));
	}

	public NewVersionResponse checkNewVersion(Context context) throws Exception {
		return (NewVersionResponse) load(context, NEW_VERSION, new NewVersionParser(context),
				"ver", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
	}

	public MessageResponse registerPush(Context context) throws Exception {
		return (MessageResponse) load(context, PUSH_MESSAGE, new PushMessageParser(context));
	}

	public BaseResponse updateMsgSetting(Context context) throws Exception {
		SharedPreferences prefs = context.getSharedPreferences("wowoPrefs", 0);
		return load(context, MESSAGE_SETTING, new PlainResponseHandler(context),
				"msgcloseopen", prefs.getBoolean("msgcloseopen", true) ? "1" : "0");
	}

	public BaseResponse uploadPageViews(Context context) throws Exception {
		SharedPreferences prefs = context.getSharedPreferences("wowoPrefs", 0);
		return load(context, PAGE_VIEWS, new PvResponseHandler(context),
				"opened", prefs.getString("opened", ""));
	}

	public BaseResponse uploadLocation(Context context, BDLocation location, String source)
			throws Exception {
		return load(context, LOCATION, new NearbyParamHandler(context),
				"lat", String.valueOf(location.getLatitude()),
				"lon", String.valueOf(location.getLongitude()), "lo", source);
	}
}
