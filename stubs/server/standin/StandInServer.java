/*
 * Stand-in for the app's server (which can't be had): a small HTTP server on a free loopback
 * port. It answers the requests that stubs/srl (the native Utils.request) sends - a form POST of
 * type, version, sessionid, deviceid and one "param" field per "name=value" parameter - with the
 * XML that each handler of the app reads, computed from the request and from its own data store:
 * stubs/server/data.xml (cities, districts, channels, deals with shops, photos and comments,
 * vouchers, recommended apps, messages) plus the users, orders, comments, favourites, balances
 * and vouchers that change while it runs. Request type numbers are those of unnamed.ApiClient.
 * Third-party payments are never completed here (they stay unpaid); balance payments are.
 * GET serves the plain pages that the answers name (update package, deal and message pages,
 * account web pages) and their images (img/..., each one solid colour made from its name). The form
 * of an account web page (pay password, mobile, refund) is posted to its own address: its work is
 * done for the session in its query, and the browser is sent on to the result address that the
 * app's WebViewClient watches for.
 * GET /captcha?wwsid=<session> draws a new code for that session; a registration, a login after
 * a wrong password and the first step of a password recovery need it. GET /ulogin is the union-login page: it logs the session in and redirects to
 * ulogin/done?data=<URL-safe Base64 of the login answer>.
 * Start: StandInServer.start() returns the URL to put into the preference fortest_server_url of
 * "wowoPrefs"; main() prints it and keeps serving.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StandInServer {

	static final int CITY_LOGIN = 1, BACKGROUND_LOGIN = 2, LOGIN = 3, REGISTER = 4, TOKEN_LOGIN = 5,
			USER_INFO = 6, LOGOUT = 7, FIND_PASSWORD = 8, SEND_FINDPWD_CODE = 9,
			VERIFY_FINDPWD_CODE = 10, RESET_PASSWORD = 11, ORDERS = 12, CANCEL_ORDER = 13,
			CERTIFICATES = 14, USER_COMMENTS = 15, POST_COMMENT = 16, GROUPBUY_DETAIL = 17,
			GROUPBUY_LIST = 18, GROUPBUY_SEARCH = 19, GROUPBUY_NEARBY = 20, GOODS_COMMENTS = 21,
			TWO_LEVEL = 22, FAVORITE_ACTION = 23, SHARE_REPORT = 24, ALBUM = 25, FAVORITES = 26,
			GOODS_INFO = 27, PLACE_ORDER = 28, PAY_ORDER = 29, ADDRESSES = 30, DELETE_ADDRESS = 31,
			SAVE_ADDRESS = 32, APPS = 33, NOTICES = 34, NEW_VERSION = 35, PUSH_MESSAGE = 36,
			MESSAGE_SETTING = 37, PAGE_VIEWS = 38, LOCATION = 39, COUPONS = 40, BIND_COUPON = 41;

	static final int PAGE_SIZE = 10;

	/** What an order's state shows: 1 unpaid, 2 paid, 3 cancelled, 4 being refunded. */
	static final String[] STATES = { "", "未付款", "已付款", "已取消", "退款中" };

	/** The account web pages (under the paypasswordurl, bindmobileurl and refundurl of the background login). */
	static final String PAY_PASSWORD_PAGE = "/web/ClientPayPassword/ChangePayPassword.ashx",
			PHONE_PAGE = "/web/ClientPayPassword/ChangePhone.ashx", REFUND_PAGE = "/refund/detail";

	static class User {
		String username, password, email, phone, code = "", userMsg = "", accountState = "0", quickState = "0";
		String payPassword; // null until one is set
		boolean codeChecked, msgOn = true;
		BigDecimal balance;
		int score;
		Set<String> favourites = new LinkedHashSet<String>();
		List<Map<String, String>> addresses = new ArrayList<Map<String, String>>();
		List<Map<String, String>> coupons = new ArrayList<Map<String, String>>();
	}

	static class Order {
		String id, dealId, state = "1", time, remark, certificate, address = "";
		User user;
		int count;
		BigDecimal amount, paid = BigDecimal.ZERO;
	}

	static class Session {
		String id, city = "";
		User user;
		int pushed, pageViews;
		String captcha;
		boolean captchaOn;
	}

	final Element data;
	final String base;
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	final Map<String, List<Map<String, String>>> comments = new HashMap<String, List<Map<String, String>>>();
	final Map<String, Integer> shares = new HashMap<String, Integer>();
	final List<Map<String, String>> unbound = new ArrayList<Map<String, String>>();
	final String privateKey, publicKey;
	final Random random = new Random();
	int nextId = 1;
	static StandInServer last;

	StandInServer(Element data, String base) {
		this.data = data;
		this.base = base;
		for (Element u : children(child(data, "users"), "user")) {
			User user = newUser(u.getAttribute("username"), u.getAttribute("password"),
					u.getAttribute("email"));
			user.phone = u.getAttribute("phone");
			user.balance = new BigDecimal(u.getAttribute("balance"));
			user.payPassword = "1".equals(u.getAttribute("haspaypwd")) ? u.getAttribute("paypwd") : null;
			user.accountState = u.getAttribute("accountstate");
			user.userMsg = u.getAttribute("usermsg");
			user.quickState = u.getAttribute("quickstate");
		}
		for (Element deal : children(child(data, "deals"), "deal")) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Element c : children(deal, "comment")) {
				Map<String, String> comment = attributes(c);
				comment.put("id", String.valueOf(nextId++));
				comment.put("content", c.getTextContent());
				comment.put("status", "1");
				list.add(comment);
			}
			comments.put(deal.getAttribute("id"), list);
		}
		for (Element c : children(child(data, "unbound"), "coupon")) {
			Map<String, String> coupon = attributes(c);
			coupon.put("couponid", String.valueOf(nextId++));
			coupon.put("status", "0");
			unbound.add(coupon);
		}
		// the merchant key pair that the Alipay-client payment signs its order with
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			KeyPair pair = generator.generateKeyPair();
			privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
			publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts a server on a free loopback port and returns its URL. */
	public static String start() throws Exception {
		File file = new File(System.getProperty("standin.data", "stubs/server/data.xml"));
		Element data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getDocumentElement();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		final StandInServer server = new StandInServer(data, url);
		last = server;
		http.createContext("/", exchange -> server.serve(exchange));
		http.start();
		return url;
	}

	public static void main(String[] args) throws Exception {
		System.out.println(start());
	}

	synchronized void serve(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		String type = "text/xml; charset=UTF-8";
		String path = exchange.getRequestURI().getPath();
		byte[] image = null;
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				if (path.equals("/")) {
					answer = answer(body);
				} else {
					// the form of an account web page: its work done, the browser goes on to the result address
					String to = submit(path, form(exchange.getRequestURI().getRawQuery()), form(body));
					if (to != null) {
						redirect(exchange, to);
						return;
					}
					status = 404;
					answer = "";
				}
			} else if (path.equals("/ulogin")) {
				Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
				Session session = session(q.get("session"));
				session.user = user(q.get("provider") + "_" + session.id, "", "");
				String xml = userAnswer(session, "ulogin", "0", "");
				redirect(exchange, base + "ulogin/done?data="
						+ Base64.getUrlEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)));
				return;
			} else if (path.equals("/captcha")) {
				Session session = session(form(exchange.getRequestURI().getRawQuery()).get("wwsid"));
				String old = session.captcha;
				do {
					session.captcha = String.valueOf(1000 + random.nextInt(9000));
				} while (session.captcha.equals(old));
				image = captchaPicture(session.captcha);
				type = "image/png";
				answer = "";
			} else if (path.startsWith("/img/") && path.endsWith(".png")) {
				image = image(path);
				type = "image/png";
				answer = "";
			} else {
				answer = webPage(path, exchange.getRequestURI().getRawQuery());
				type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=UTF-8";
				status = answer == null ? 404 : 200;
				answer = answer == null ? "" : answer;
			}
		} catch (Exception e) {
			status = 500;
			answer = String.valueOf(e);
		}
		byte[] bytes = image != null ? image : answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", type);
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		exchange.sendResponseHeaders(status, bytes.length == 0 || head ? -1 : bytes.length);
		if (head) {
			exchange.close();
			return;
		}
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	static void redirect(HttpExchange exchange, String location) throws IOException {
		exchange.getResponseHeaders().add("Location", location);
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	/** A picture for an image URL: one solid colour made from its name (the images show nothing). */
	static byte[] image(String path) throws IOException {
		BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
		g.fillRect(0, 0, 64, 48);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", out);
		return out.toByteArray();
	}

	/** The picture of a captcha: its digits in seven segments, drawn without fonts. */
	static byte[] captchaPicture(String code) throws IOException {
		BufferedImage picture = new BufferedImage(20 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, picture.getWidth(), 40);
		g.setColor(new Color(0x1a237e));
		// segments a-g of the digits 0-9, one bit each
		int[] lit = { 0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f };
		int[][] at = { { 2, 0, 12, 3 }, { 12, 0, 3, 16 }, { 12, 16, 3, 16 }, { 2, 29, 12, 3 },
				{ 0, 16, 3, 16 }, { 0, 0, 3, 16 }, { 2, 15, 12, 3 } };
		for (int i = 0; i < code.length(); i++) {
			for (int seg = 0; seg < 7; seg++) {
				if ((lit[code.charAt(i) - '0'] >> seg & 1) != 0) {
					g.fillRect(6 + 20 * i + at[seg][0], 4 + at[seg][1], at[seg][2], at[seg][3]);
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", out);
		return out.toByteArray();
	}

	/** Whether a code answers the session's captcha; each drawn code can be tried once. */
	static boolean captchaPassed(Session s, String code) {
		boolean passed = s.captcha != null && s.captcha.equals(code);
		s.captcha = null;
		return passed;
	}

	/**
	 * The plain pages: the update package, a deal's page, a message's page, the forms of the account
	 * web pages (pay password, mobile, refund) and their result pages; null when there is none.
	 */
	String webPage(String path, String query) {
		if (path.equals("/download/app.apk")) {
			return "stand-in update package, version " + data.getAttribute("version");
		}
		if (path.equals("/download/alipaypurse.apk")) {
			return "stand-in wallet package";
		}
		String[] parts = path.split("/");
		if (parts.length == 3 && parts[1].equals("deal") && deal(parts[2]) != null) {
			Element deal = deal(parts[2]);
			return "<html><body><h1>" + X.esc(deal.getAttribute("title")) + "</h1><p>"
					+ X.esc(deal.getAttribute("price")) + "元</p></body></html>";
		}
		for (Element m : children(child(data, "messages"), "message")) {
			if (path.equals("/" + m.getAttribute("url"))) {
				return "<html><body><h1>" + X.esc(m.getAttribute("title")) + "</h1><p>"
						+ X.esc(m.getAttribute("sectitle")) + "</p></body></html>";
			}
		}
		String fields = path.equals(PAY_PASSWORD_PAGE)
				? "支付密码 <input type=\"password\" name=\"password\"> 再输一次 <input type=\"password\" name=\"confirm\">"
				: path.equals(PHONE_PAGE) ? "手机号码 <input type=\"text\" name=\"mobile\">"
				: path.equals(REFUND_PAGE) ? "退款原因 <input type=\"text\" name=\"reason\">" : null;
		if (fields != null) {
			return "<html><body><form method=\"post\" action=\"" + X.esc(path + "?" + query) + "\">" + fields
					+ " <input type=\"submit\" value=\"提交\"></form></body></html>";
		}
		if (path.startsWith("/web/") || path.startsWith("/refund/")) {
			// a result page: its message
			return "<html><body>" + X.esc(get(form(query), "msg")) + "</body></html>";
		}
		return null;
	}

	/**
	 * Does the work of an account web page's form for the session in its query and returns the
	 * address of the result, which the app's WebViewClient watches for; null for no such form.
	 */
	String submit(String path, Map<String, String> q, Map<String, String> f) {
		Session s = sessions.get(get(q, "session"));
		User u = s == null ? null : s.user;
		String key = s == null ? "" : s.id;
		String failure = base + "web/ClientPayPassword/FailurePage.aspx?isOk=0&key=" + key + "&msg=";
		if (path.equals(PAY_PASSWORD_PAGE)) {
			String password = get(f, "password");
			if (u == null || password.isEmpty() || !password.equals(get(f, "confirm"))) {
				return failure + encode(u == null ? "请先登录" : "两次输入的密码不一致");
			}
			u.payPassword = password;
			return base + "web/55tuan/Success?isOk=1&key=" + key + "&msg=" + encode("支付密码设置成功");
		}
		if (path.equals(PHONE_PAGE)) {
			String mobile = get(f, "mobile");
			if (u == null || !mobile.matches("\\d{11}")) {
				return failure + encode(u == null ? "请先登录" : "请输入11位手机号码");
			}
			u.phone = mobile;
			return base + "web/55tuan/Success?isOk=1&mobile=" + mobile + "&key=" + key + "&msg=" + encode("手机绑定成功");
		}
		if (path.equals(REFUND_PAGE)) {
			Order o = orders.get(get(q, "orderId"));
			String result = "?session=" + key + "&orderId=" + get(q, "orderId") + "&msg=";
			if (u == null || o == null || o.user != u || !"2".equals(o.state)
					|| !"1".equals(deal(o.dealId).getAttribute("canrefund"))) {
				return base + "refund/Fail" + result + encode("该订单不能退款");
			}
			o.state = "4";
			return base + "refund/successredirect" + result + encode("退款申请已提交");
		}
		return null;
	}

	static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	// ---- the request ----

	static Map<String, String> form(String body) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (body == null) {
			return fields;
		}
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String name = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if ("param".equals(name)) {
				// each param is "name=value"; the app's device info comes last, as imei=...|...
				int at = value.indexOf('=');
				if (at > 0) {
					fields.put(value.substring(0, at), value.substring(at + 1));
				}
			} else {
				fields.put(name, value);
			}
		}
		return fields;
	}

	String answer(String body) throws Exception {
		Map<String, String> p = form(body);
		Session s = session(p.get("sessionid"));
		int type = Integer.parseInt(p.get("type"));
		switch (type) {
		case CITY_LOGIN:
			return cityLogin(s, get(p, "city"));
		case BACKGROUND_LOGIN:
			return backgroundLogin(s);
		case LOGIN:
			return login(s, get(p, "username"), get(p, "password"), get(p, "verifycode"));
		case REGISTER:
			return register(s, get(p, "username"), get(p, "password"), get(p, "email"), get(p, "verifycode"));
		case TOKEN_LOGIN:
			if (empty(p.get("userid")) || empty(p.get("token"))) {
				return error("1", "登录信息不完整");
			}
			s.user = user("open_" + p.get("userid"), "", "");
			return userAnswer(s, "openlogin", "0", "");
		case USER_INFO:
			return s.user == null ? userAnswer(s, "getwowo", "-1", "请先登录") : userAnswer(s, "getwowo", "0", "");
		case LOGOUT:
			s.user = null;
			return ok("logout").end();
		case FIND_PASSWORD:
		case SEND_FINDPWD_CODE:
		case VERIFY_FINDPWD_CODE:
		case RESET_PASSWORD:
			return findPassword(s, type, p);
		case GROUPBUY_DETAIL:
			return detail(s, get(p, "gbid"));
		case GROUPBUY_LIST:
		case GROUPBUY_SEARCH:
		case GROUPBUY_NEARBY:
			return list(s, type, p);
		case GOODS_COMMENTS:
			return dealComments(get(p, "goodsid"), get(p, "p"));
		case TWO_LEVEL:
			return twoLevel(get(p, "gbid"));
		case SHARE_REPORT: {
			Integer n = shares.get(get(p, "goodsid"));
			shares.put(get(p, "goodsid"), n == null ? 1 : n + 1);
			return ok("share").end();
		}
		case ALBUM: {
			Element deal = deal(get(p, "goodsid"));
			if (deal == null) {
				return error("-1", "商品不存在");
			}
			X x = ok("album");
			for (Element img : children(deal, "img")) {
				x.empty("img", absolute(attributes(img)));
			}
			return x.end();
		}
		case APPS: {
			List<Element> apps = children(child(data, "apps"), "app");
			int from = page(get(p, "p"));
			X x = ok("apps", "p", next(from, apps.size()));
			for (int i = from; i < Math.min(from + PAGE_SIZE, apps.size()); i++) {
				x.empty("app", absolute(attributes(apps.get(i))));
			}
			return x.end();
		}
		case NOTICES: {
			int stamp = empty(p.get("stamp")) ? 0 : Integer.parseInt(p.get("stamp"));
			int newest = stamp;
			X x = new X();
			x.open("notices");
			for (Element m : children(child(data, "messages"), "message")) {
				int id = Integer.parseInt(m.getAttribute("id"));
				if (id > stamp) {
					x.empty("item", absolute(attributes(m)));
					newest = Math.max(newest, id);
				}
			}
			x.close("notices");
			return ok("notice", "stamp", String.valueOf(newest)).raw(x).end();
		}
		case PUSH_MESSAGE: {
			if (s.user != null && !s.user.msgOn) {
				return ok("push").end();
			}
			for (Element m : children(child(data, "messages"), "message")) {
				int id = Integer.parseInt(m.getAttribute("id"));
				if (id > s.pushed) {
					s.pushed = id;
					return ok("push", "stamp", String.valueOf(id)).empty("message", absolute(attributes(m))).end();
				}
			}
			return error("1", "没有新消息");
		}
		case NEW_VERSION: {
			String version = data.getAttribute("version");
			if (compareVersions(version, get(p, "ver")) > 0) {
				return ok("newversion", "download", base + "download/app.apk", "upgradeprompt",
						data.getAttribute("prompt"), "upgradevid", version).end();
			}
			return ok("newversion").end();
		}
		case PAGE_VIEWS:
			s.pageViews += get(p, "opened").split("<item").length - 1;
			return ok("pv", "pv", data.getAttribute("pv"), "sc", data.getAttribute("pvcount")).end();
		case LOCATION:
			return location(get(p, "lat"), get(p, "lon"));
		}
		// the rest needs a logged-in user
		User u = s.user;
		if (u == null) {
			return error("-1", "请先登录");
		}
		switch (type) {
		case ORDERS:
			return orders(u, get(p, "p"), get(p, "category"));
		case CANCEL_ORDER: {
			Order o = orders.get(get(p, "orderid"));
			if (o == null || o.user != u) {
				return error("1", "订单不存在");
			}
			if (!"1".equals(o.state)) {
				return error("2", "订单已付款，不能取消");
			}
			o.state = "3";
			return ok("cancelorder").end();
		}
		case CERTIFICATES:
			return certificates(u, get(p, "p"), get(p, "category"));
		case USER_COMMENTS:
			return userComments(u, get(p, "commenttype"), get(p, "p"));
		case POST_COMMENT:
			return postComment(u, p);
		case FAVORITE_ACTION: {
			String id = get(p, "gbid");
			if (deal(id) == null) {
				return error("1", "商品不存在");
			}
			if (!u.favourites.remove(id)) {
				u.favourites.add(id);
			}
			return ok("favorite", "ids", String.join(",", u.favourites)).end();
		}
		case FAVORITES: {
			List<String> ids = new ArrayList<String>(u.favourites);
			int from = page(get(p, "p"));
			X x = ok("favorites", "p", next(from, ids.size()));
			for (int i = from; i < Math.min(from + PAGE_SIZE, ids.size()); i++) {
				x.empty("gb", gb(deal(ids.get(i))));
			}
			return x.end();
		}
		case GOODS_INFO:
			return goodsInfo(u, get(p, "goodsid"));
		case PLACE_ORDER:
			return placeOrder(u, p);
		case PAY_ORDER:
			return payOrder(u, p);
		case ADDRESSES: {
			X x = ok("addresses");
			for (Map<String, String> a : u.addresses) {
				x.empty("address", a);
			}
			return x.end();
		}
		case DELETE_ADDRESS:
			for (Map<String, String> a : u.addresses) {
				if (a.get("id").equals(get(p, "id"))) {
					u.addresses.remove(a);
					return ok("deleteaddress").end();
				}
			}
			return error("1", "地址不存在");
		case SAVE_ADDRESS:
			return saveAddress(u, p);
		case MESSAGE_SETTING:
			u.msgOn = "1".equals(get(p, "msgcloseopen"));
			return ok("msgsetting").end();
		case COUPONS: {
			int from = page(get(p, "p"));
			X x = ok("coupons", "p", next(from, u.coupons.size()));
			for (int i = from; i < Math.min(from + PAGE_SIZE, u.coupons.size()); i++) {
				x.empty("coupon", u.coupons.get(i));
			}
			return x.end();
		}
		case BIND_COUPON:
			for (Map<String, String> c : unbound) {
				if (c.get("couponcode").equals(get(p, "code")) && "0".equals(c.get("status"))) {
					c.put("status", "1");
					u.coupons.add(c);
					return ok("bindcoupon").end();
				}
			}
			return error("1", "券码无效或已绑定");
		}
		return error("1", "未知请求 " + type);
	}

	// ---- users ----

	User newUser(String username, String password, String email) {
		User u = new User();
		u.username = username;
		u.password = password;
		u.email = email;
		u.phone = "";
		// the login password is the first pay password; users of a third-party login have none
		u.payPassword = password.isEmpty() ? null : password;
		u.balance = new BigDecimal(data.getAttribute("newuserbalance"));
		for (Element c : children(child(data, "coupons"), "coupon")) {
			Map<String, String> coupon = attributes(c);
			coupon.put("couponid", String.valueOf(nextId++));
			coupon.put("couponcode", String.valueOf(100000000 + random.nextInt(900000000)));
			coupon.put("status", "1");
			u.coupons.add(coupon);
		}
		users.put(username, u);
		return u;
	}

	User user(String username, String password, String email) {
		User u = users.get(username);
		return u != null ? u : newUser(username, password, email);
	}

	User find(String name) {
		for (User u : users.values()) {
			if (u.username.equals(name) || (!empty(u.email) && u.email.equals(name))) {
				return u;
			}
		}
		return null;
	}

	Session session(String id) {
		Session s = empty(id) ? null : sessions.get(id);
		if (s == null) {
			s = new Session();
			s.id = empty(id) ? "S" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) : id;
			sessions.put(s.id, s);
		}
		return s;
	}

	String login(Session s, String username, String password, String verifyCode) {
		if (s.captchaOn && !captchaPassed(s, verifyCode)) {
			return userAnswer(s, "loginwowo", "6", "验证码错误");
		}
		if (empty(username) || empty(password)) {
			return userAnswer(s, "loginwowo", "1", "请输入用户名和密码");
		}
		User u = find(username);
		if (u == null) {
			return userAnswer(s, "loginwowo", "2", "用户不存在");
		}
		if (!u.password.equals(password)) {
			s.captchaOn = true;
			return userAnswer(s, "loginwowo", "3", "密码错误");
		}
		s.captchaOn = false;
		s.user = u;
		return userAnswer(s, "loginwowo", "0", "");
	}

	String register(Session s, String username, String password, String email, String verifyCode) {
		if (empty(username) || empty(password) || empty(email)) {
			return userAnswer(s, "regwowouser", "1", "请填写用户名、邮箱和密码");
		}
		if (find(username) != null || find(email) != null) {
			return userAnswer(s, "regwowouser", "4", "用户名或邮箱已被注册");
		}
		if (password.length() < 6) {
			return userAnswer(s, "regwowouser", "5", "密码至少6位");
		}
		if (!captchaPassed(s, verifyCode)) {
			return userAnswer(s, "regwowouser", "6", "验证码错误");
		}
		s.user = newUser(username, password, email);
		return userAnswer(s, "regwowouser", "0", "");
	}

	String userAnswer(Session s, String command, String ret, String text) {
		X x = new X().open("resp", "ret", ret, "text", text, "cmd", command, "sessionid", s.id,
				"verify", s.captchaOn ? "1" : "0", "verifyurl", base + "captcha");
		User u = s.user;
		if ("0".equals(ret) && u != null) {
			int unpaid = 0, toComment = 0;
			for (Order o : orders.values()) {
				if (o.user == u && "1".equals(o.state)) {
					unpaid++;
				}
				if (o.user == u && "2".equals(o.state) && comment(o) == null) {
					toComment++;
				}
			}
			x.empty("wowouser", "username", u.username, "email", u.email, "phone", u.phone,
					"balance", money(u.balance), "score", String.valueOf(u.score), "ncc",
					String.valueOf(toComment), "usermsg", u.userMsg, "haspaypwd", u.payPassword != null ? "1" : "0",
					"accountstate", u.accountState, "quickstate", u.quickState, "cancelokp", "0", "alipaytoken",
					"", "alipayexpires", "0");
			if (unpaid > 0) {
				x.open("tms").empty("item", "content", "您有" + unpaid + "个订单未付款").close("tms");
			}
		}
		return x.close("resp").toString();
	}

	String findPassword(Session s, int type, Map<String, String> p) {
		if (type == FIND_PASSWORD && !captchaPassed(s, get(p, "verifycode"))) {
			return error("5", "验证码错误");
		}
		User u = find(get(p, "username"));
		if (empty(get(p, "username"))) {
			return error("1", "请输入用户名");
		}
		if (u == null) {
			return error("2", "用户不存在");
		}
		switch (type) {
		case FIND_PASSWORD:
			u.codeChecked = false;
			u.code = String.valueOf(100000 + random.nextInt(900000));
			return empty(u.phone) ? ok("findpwd", "email", u.email).end()
					: ok("findpwd", "mobile", u.phone).end();
		case SEND_FINDPWD_CODE:
			if (empty(u.phone)) {
				return error("3", "未绑定手机");
			}
			u.code = String.valueOf(100000 + random.nextInt(900000));
			return ok("sendcode", "mobile", u.phone).end();
		case VERIFY_FINDPWD_CODE:
			if (empty(u.code) || !u.code.equals(get(p, "code"))) {
				return error("4", "验证码错误");
			}
			u.codeChecked = true;
			return ok("verifycode", "mobile", u.phone).end();
		default:
			if (!u.codeChecked) {
				return error("4", "请先验证手机");
			}
			if (get(p, "password").length() < 6) {
				return error("5", "密码至少6位");
			}
			u.password = get(p, "password");
			u.codeChecked = false;
			u.code = "";
			return ok("resetpwd").end();
		}
	}

	/** The SMS code last sent to a user by the last started server (it has no phone to send to). */
	public static String sentCode(String username) {
		synchronized (last) {
			return last.users.get(username).code;
		}
	}

	/** How often a deal's share was reported (the app reads no answer to that report); null before the first. */
	public static Integer shares(String goodsId) {
		synchronized (last) {
			return last.shares.get(goodsId);
		}
	}

	/** The code that a session's last captcha picture shows (a test reads it as a user reads the picture). */
	public static String captcha(String sessionId) {
		synchronized (last) {
			Session s = last.sessions.get(sessionId);
			return s == null ? null : s.captcha;
		}
	}

	// ---- city and background data ----

	Element city(String name) {
		for (Element c : children(child(data, "cities"), "city")) {
			if (c.getAttribute("name").equals(name) || c.getAttribute("code").equals(name)) {
				return c;
			}
		}
		return null;
	}

	String cityLogin(Session s, String name) {
		if (empty(name)) {
			return error("1", "请选择城市");
		}
		s.city = name;
		// mu offers the upgrade at the start ("1" forced, else optional); without it no download is named
		String mu = data.getAttribute("mu");
		X x = new X().open("resp", "ret", "0", "text", "", "cmd", "login", "sessionid", s.id,
				"categorystamp", "1", "tgbcstamp", "1", "runadsstamp", "1", "verify",
				"loginwowo:0|regwowouser:1", "verifycodeurl", base + "captcha", "wob",
				s.user == null ? "0" : "1", "mu", mu, "download", mu.isEmpty() ? "" : base + "download/app.apk",
				"upgradeprompt", data.getAttribute("prompt"), "upgradevid", data.getAttribute("version"));
		for (Node n = child(data, "login").getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				x.copy((Element) n);
			}
		}
		x.copy(child(city(name), "districts"));
		// the top deals of the city are its topics and ads
		x.open("tgbc");
		for (Element deal : deals(s.city)) {
			x.empty("item", "id", deal.getAttribute("id"), "name", deal.getAttribute("mtitle"),
					"imgurl", imageOf(deal));
		}
		x.close("tgbc").open("runads", "em", "1");
		for (Element deal : deals(s.city)) {
			x.empty("item", "type", "1", "goodsid", deal.getAttribute("id"), "cn",
					deal.getAttribute("mtitle"), "desc", deal.getAttribute("stitle"), "imgurl",
					imageOf(deal), "browsertype", "0", "showtime", "5");
			break;
		}
		return x.close("runads").close("resp").toString();
	}

	String backgroundLogin(Session s) {
		StringBuilder hot = new StringBuilder();
		for (Element c : children(child(data, "cities"), "city")) {
			if ("1".equals(c.getAttribute("hot"))) {
				hot.append(hot.length() == 0 ? "" : ",").append(c.getAttribute("name"));
			}
		}
		Element city = city(s.city);
		X x = new X().open("resp", "ret", "0", "text", "", "cmd", "bglogin", "citystamp", "1",
				"pvcount", "1", "hcstamp", "1", "hccode", hot.toString(), "hwflag",
				city == null ? "" : city.getAttribute("hwflag"), "receive",
				s.user == null || s.user.msgOn ? "1" : "0", "paypasswordurl", base + "web",
				"bindmobileurl", base + "web", "refundurl", base + "refund", "newver", "0", "newmsg",
				"0", "msgstamp", "0");
		x.open("citys");
		for (Element c : children(child(data, "cities"), "city")) {
			x.empty("city", "code", c.getAttribute("code"), "name", c.getAttribute("name"), "py",
					c.getAttribute("py"));
		}
		x.close("citys").copy(child(data, "qs")).copy(child(data, "os")).open("ulogins");
		for (Element item : children(child(data, "ulogins"), "item")) {
			x.empty("item", "name", item.getAttribute("name"), "icon", base + "img/"
					+ item.getAttribute("icon") + ".png", "url", base + "ulogin?provider="
					+ item.getAttribute("provider"));
		}
		return x.close("ulogins").close("resp").toString();
	}

	String location(String lat, String lon) {
		double la = Double.parseDouble(lat), lo = Double.parseDouble(lon), best = Double.MAX_VALUE;
		String name = "";
		for (Element c : children(child(data, "cities"), "city")) {
			double dla = Double.parseDouble(c.getAttribute("lat")) - la;
			double dlo = Double.parseDouble(c.getAttribute("lon")) - lo;
			if (dla * dla + dlo * dlo < best) {
				best = dla * dla + dlo * dlo;
				name = c.getAttribute("name");
			}
		}
		return ok("location", "city", name, "channelstamp", "1").end();
	}

	// ---- deals ----

	List<Element> deals(String cityName) {
		Element city = city(cityName);
		List<Element> list = new ArrayList<Element>();
		for (Element deal : children(child(data, "deals"), "deal")) {
			if (city != null && deal.getAttribute("city").equals(city.getAttribute("code"))) {
				list.add(deal);
			}
		}
		return list;
	}

	Element deal(String id) {
		for (Element deal : children(child(data, "deals"), "deal")) {
			if (deal.getAttribute("id").equals(id)) {
				return deal;
			}
		}
		return null;
	}

	String imageOf(Element deal) {
		List<Element> imgs = children(deal, "img");
		return imgs.isEmpty() ? "" : base + imgs.get(0).getAttribute("thumb");
	}

	Map<String, String> gb(Element deal) {
		Map<String, String> a = attributes(deal);
		String id = a.remove("id");
		a.remove("created");
		a.put("gbid", id);
		a.put("goodsid", id);
		Element city = city(a.remove("city"));
		a.put("city", city == null ? "" : city.getAttribute("name"));
		a.put("dt", a.remove("district"));
		a.put("smallimg", imageOf(deal));
		a.put("largeimg", imageOf(deal));
		a.put("goodsurl", base + "deal/" + id);
		absolute(a); // the deal's page, when it has one
		a.put("canbuy", "1");
		a.put("groupstate", "1");
		List<Map<String, String>> list = comments.get(id);
		int total = 0;
		for (Map<String, String> c : list) {
			total += Integer.parseInt(c.get("score"));
		}
		a.put("cmtusers", String.valueOf(list.size()));
		a.put("cmtscore", list.isEmpty() ? "0" : String.valueOf((float) total / list.size()));
		a.put("hascmt", list.isEmpty() ? "0" : "1");
		return a;
	}

	String detail(Session s, String id) {
		Element deal = deal(id);
		if (deal == null) {
			return error("-1", "商品不存在");
		}
		X x = ok("detail", "sessionid", s.id, "gbstamp", "1").empty("gb", gb(deal));
		x.open("tcgbs");
		for (Element other : deals(city(deal.getAttribute("city")).getAttribute("name"))) {
			if (other != deal) {
				x.empty("gb", "id", other.getAttribute("id"), "title", other.getAttribute("mtitle"),
						"gbprice", other.getAttribute("price"), "def", "0");
			}
		}
		vendors(x.close("tcgbs"), deal).open("pricetable", "desc", "套餐内容");
		// a title row, or a row of name, (unused), count and price
		for (Element price : children(deal, "price")) {
			if (price.hasAttribute("title")) {
				x.open("tr").open("tl").text(price.getAttribute("title")).close("tl").close("tr");
			} else {
				x.open("tr").open("td").text(price.getAttribute("name")).close("td").open("td").close("td")
						.open("td").text(price.getAttribute("count")).close("td").open("td")
						.text(price.getAttribute("price")).close("td").close("tr");
			}
		}
		x.close("pricetable").open("thumimg");
		for (Element img : children(deal, "img")) {
			x.empty("img", absolute(attributes(img)));
		}
		return x.close("thumimg").end();
	}

	/** The deal's shops in one vendors group per district, in the order of the data. */
	X vendors(X x, Element deal) {
		Set<String> districts = new LinkedHashSet<String>();
		for (Element v : children(deal, "vendor")) {
			districts.add(v.getAttribute("district"));
		}
		x.open("gbvendor");
		for (String district : districts) {
			x.open("vendors", "district", district);
			for (Element v : children(deal, "vendor")) {
				if (v.getAttribute("district").equals(district)) {
					x.empty("vendor", attributes(v));
				}
			}
			x.close("vendors");
		}
		return x.close("gbvendor");
	}

	String list(Session s, int type, Map<String, String> p) {
		String cityName = empty(p.get("city")) ? s.city : p.get("city");
		List<Element> found = new ArrayList<Element>();
		for (Element deal : deals(cityName)) {
			if (type == GROUPBUY_LIST && !all(get(p, "category")) && !deal.getAttribute("cid").equals(get(p, "category"))
					&& !deal.getAttribute("cid").equals(parentId("subchannel", get(p, "category")))) {
				continue;
			}
			if (type == GROUPBUY_LIST && !all(get(p, "area")) && !deal.getAttribute("district").equals(get(p, "area"))
					&& !deal.getAttribute("district").equals(parentId("sitem", get(p, "area")))) {
				continue;
			}
			// a label, or the channel label group that holds it
			if (type == GROUPBUY_LIST && !all(get(p, "filter")) && !deal.getAttribute("label").equals(get(p, "filter"))
					&& !get(p, "filter").equals(parentId("item", deal.getAttribute("label")))) {
				continue;
			}
			if (type == GROUPBUY_SEARCH && !deal.getAttribute("title").contains(get(p, "keyword"))
					&& !deal.getAttribute("vendorname").contains(get(p, "keyword"))) {
				continue;
			}
			if (type == GROUPBUY_NEARBY && !near(deal, get(p, "lonlat"), get(p, "radius"))) {
				continue;
			}
			found.add(deal);
		}
		final String sort = type == GROUPBUY_SEARCH ? "" : get(p, "sort");
		found.sort((a, b) -> "1".equals(sort)
				? new BigDecimal(a.getAttribute("price")).compareTo(new BigDecimal(b.getAttribute("price")))
				: "2".equals(sort)
						? Integer.parseInt(b.getAttribute("buyercount")) - Integer.parseInt(a.getAttribute("buyercount"))
						: "3".equals(sort) ? b.getAttribute("created").compareTo(a.getAttribute("created")) : 0);
		int size = PAGE_SIZE;
		if (!empty(p.get("limit"))) {
			size = Integer.parseInt(p.get("limit"));
		}
		if (!empty(p.get("pagesize")) && Integer.parseInt(p.get("pagesize")) > 0) {
			size = Integer.parseInt(p.get("pagesize"));
		}
		int from = page(get(p, "p"));
		String next = from + size < found.size() ? String.valueOf(from + size) : "";
		X x = ok("list", "hm", next.isEmpty() ? "0" : "1", "p", next, "sc",
				String.valueOf(found.size()), "gbstamp", "1");
		for (int i = from; i < Math.min(from + size, found.size()); i++) {
			x.empty("gb", gb(found.get(i)));
		}
		return x.end();
	}

	/** The id of the channel or district item that a sub-channel or sub-district belongs to. */
	String parentId(String tag, String id) {
		NodeList nodes = data.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			if (e.getAttribute("id").equals(id)) {
				return ((Element) e.getParentNode()).getAttribute("id");
			}
		}
		return "";
	}

	boolean near(Element deal, String lonlat, String radius) {
		if (empty(lonlat) || !lonlat.contains(",")) {
			return true;
		}
		String[] here = lonlat.split(",");
		String[] there = deal.getAttribute("dtxy").split(",");
		double dx = (Double.parseDouble(there[0]) - Double.parseDouble(here[0])) * 111320
				* Math.cos(Math.toRadians(Double.parseDouble(here[1])));
		double dy = (Double.parseDouble(there[1]) - Double.parseDouble(here[1])) * 110540;
		return empty(radius) || Math.sqrt(dx * dx + dy * dy) <= Double.parseDouble(radius);
	}

	String twoLevel(String id) {
		Element deal = deal(id);
		if (deal == null) {
			return error("-1", "商品不存在");
		}
		X x = ok("twolevel", "url", base + "deal/" + id).open("gb");
		for (Element info : children(deal, "info")) {
			x.open("info", "type", info.getAttribute("type"), "desc", info.getAttribute("desc"));
			for (Element item : children(info, "item")) {
				x.open("item", attributes(item)).close("item");
			}
			x.close("info");
		}
		x.close("gb").open("c").text(deal.getAttribute("title")).close("c");
		return x.end();
	}

	// ---- comments ----

	Map<String, String> comment(Order o) {
		for (Map<String, String> c : comments.get(o.dealId)) {
			if (o.id.equals(c.get("orderid"))) {
				return c;
			}
		}
		return null;
	}

	String dealComments(String id, String page) {
		List<Map<String, String>> list = comments.get(id);
		if (list == null) {
			return error("-1", "商品不存在");
		}
		int from = page(page), total = 0;
		for (Map<String, String> c : list) {
			total += Integer.parseInt(c.get("score"));
		}
		X x = ok("comments").open("cmts", "p", next(from, list.size()), "count",
				String.valueOf(list.size()), "score", list.isEmpty() ? "0" : String.valueOf((float) total / list.size()));
		for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
			cmt(x, list.get(i));
		}
		return x.close("cmts").end();
	}

	X cmt(X x, Map<String, String> c) {
		Map<String, String> a = new LinkedHashMap<String, String>(c);
		String content = a.remove("content");
		return x.open("cmt", a).text(content).close("cmt");
	}

	String userComments(User u, String type, String page) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Order o : orders.values()) {
			if (o.user != u || !"2".equals(o.state)) {
				continue;
			}
			Map<String, String> c = comment(o);
			if (!"1".equals(type) && c != null) {
				continue;
			}
			Element deal = deal(o.dealId);
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("id", c == null ? "" : c.get("id"));
			row.put("username", u.username);
			row.put("score", c == null ? "" : c.get("score"));
			// an order of delivered goods is rated for its delivery too
			row.put("deliverscore", c != null ? c.get("deliverscore") : "1".equals(deal.getAttribute("delivery")) ? "0" : "");
			row.put("date", c == null ? o.time : c.get("date"));
			row.put("orderid", o.id);
			row.put("status", c == null ? "0" : "1");
			row.put("goodsid", o.dealId);
			row.put("goodsurl", base + "deal/" + o.dealId);
			row.put("title", deal.getAttribute("mtitle"));
			row.put("vendername", deal.getAttribute("vendorname"));
			row.put("cancomment", "1");
			row.put("content", c == null ? "" : c.get("content"));
			list.add(row);
		}
		int from = page(page);
		X x = ok("usercomments").open("cmts", "p", next(from, list.size()), "count", String.valueOf(list.size()));
		for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
			cmt(x, list.get(i));
		}
		return x.close("cmts").end();
	}

	String postComment(User u, Map<String, String> p) {
		Order o = orders.get(get(p, "orderid"));
		if (o == null || o.user != u || !"2".equals(o.state)) {
			return error("1", "只能评价已付款的订单");
		}
		if (empty(p.get("score")) || empty(p.get("content"))) {
			return error("2", "请打分并填写评价");
		}
		Map<String, String> c = comment(o);
		if (c == null) {
			c = new LinkedHashMap<String, String>();
			c.put("id", String.valueOf(nextId++));
			c.put("username", u.username);
			c.put("orderid", o.id);
			c.put("goodsid", o.dealId);
			c.put("status", "1");
			comments.get(o.dealId).add(c);
			u.score += 10;
		}
		c.put("score", get(p, "score").replaceAll("\\..*", ""));
		c.put("deliverscore", get(p, "deliverscore"));
		c.put("date", today());
		c.put("content", get(p, "content"));
		return ok("postcomment").end();
	}

	// ---- orders, payment, vouchers ----

	Map<String, String> orderAttributes(Order o) {
		Map<String, String> a = gb(deal(o.dealId));
		a.put("orderid", o.id);
		a.put("state", o.state);
		a.put("desc", STATES[Integer.parseInt(o.state)]);
		a.put("goodscount", String.valueOf(o.count));
		a.put("totalprice", money(o.amount));
		a.put("ordertime", o.time);
		a.put("orderurl", "");
		a.put("deliveryaddr", o.address);
		a.put("deliverytime", "");
		a.put("canbuy", "1");
		if (!"2".equals(o.state)) {
			a.put("canrefund", "0"); // only what is paid can be refunded
		}
		return a;
	}

	String orders(User u, String page, String category) {
		List<Order> list = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (o.user == u && (all(category) || category.equals(o.state))) {
				list.add(o);
			}
		}
		int from = page(page);
		X x = ok("orders", "p", next(from, list.size())).open("orders");
		for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
			x.empty("item", orderAttributes(list.get(i)));
		}
		return x.close("orders").end();
	}

	String certificates(User u, String page, String category) {
		List<Order> list = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (o.user == u && o.certificate != null && (all(category) || "1".equals(category))) {
				list.add(o);
			}
		}
		int from = page(page);
		X x = ok("certificates", "p", next(from, list.size())).open("wwqs");
		for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
			Order o = list.get(i);
			Element deal = deal(o.dealId);
			Map<String, String> a = gb(deal);
			a.put("id", "C" + o.id);
			a.put("orderid", o.id);
			a.put("state", "1");
			a.put("qcode", o.certificate);
			// the code's picture, for deals whose shops scan it
			a.put("dcode", "1".equals(deal.getAttribute("dcode")) ? base + "img/dcode-" + o.certificate + ".png" : "");
			a.put("deadline", deal.getAttribute("expiredtime"));
			a.put("desc", deal.getAttribute("mtitle"));
			a.put("paytime", o.time);
			vendors(x.empty("item", a), deal);
		}
		return x.close("wwqs").end();
	}

	String goodsInfo(User u, String id) {
		Element deal = deal(id);
		if (deal == null) {
			return error("-1", "商品不存在");
		}
		boolean delivery = "1".equals(deal.getAttribute("delivery"));
		X x = ok("goodsinfo", "goodsid", id, "title", deal.getAttribute("mtitle"), "teamid", id,
				"price", deal.getAttribute("price"), "postage", deal.getAttribute("postage"), "postcount",
				deal.getAttribute("postcount"), "buycount", "1", "buymobile", u.phone, "orderid", "", "hasmodel",
				children(deal, "model").isEmpty() ? "0" : "1", "delivery", delivery ? "1" : "0",
				"minlimit", attribute(deal, "minlimit", "1"), "limitcount", attribute(deal, "limitcount", "99"),
				"stock", attribute(deal, "stock", "-1"));
		if (delivery) {
			x.copy(child(deal, "deliverytime"));
		}
		for (Map<String, String> a : u.addresses) {
			if ("1".equals(a.get("isdefault"))) {
				x.empty("address", a);
			}
		}
		if (!children(deal, "model").isEmpty()) {
			x.open("models");
			for (Element m : children(deal, "model")) {
				x.open("item", "id", m.getAttribute("id"), "name", m.getAttribute("name"));
				for (Element c : children(m, "child")) {
					x.empty("child", attributes(c));
				}
				x.close("item");
			}
			x.close("models").open("inventory");
			for (Element i : children(deal, "inventory")) {
				x.empty("item", attributes(i));
			}
			x.close("inventory");
		}
		return x.end();
	}

	String placeOrder(User u, Map<String, String> p) {
		Element deal = deal(get(p, "goodsid"));
		if (deal == null) {
			return error("-1", "商品不存在");
		}
		int count = 0;
		String inventory = get(p, "inventory");
		if (!inventory.isEmpty()) {
			// model goods: "id:count" per chosen stock item
			X gifts = new X().open("inventory");
			boolean short_ = false;
			for (String pair : inventory.split(",")) {
				String[] idCount = pair.split(":");
				int n = idCount.length > 1 && !idCount[1].isEmpty() ? Integer.parseInt(idCount[1]) : 0;
				count += n;
				for (Element i : children(deal, "inventory")) {
					int stock = Integer.parseInt(i.getAttribute("stock"));
					if (i.getAttribute("id").equals(idCount[0]) && stock >= 0 && n > stock) {
						short_ = true;
					}
					if (i.getAttribute("id").equals(idCount[0])) {
						gifts.empty("item", "id", i.getAttribute("id"), "name", i.getAttribute("name"),
								"stock", i.getAttribute("stock"), "buycount", String.valueOf(n));
					}
				}
			}
			if (short_) {
				return new X().open("resp", "ret", "-1", "rcode", "-1", "text", "库存不足").raw(gifts.close("inventory"))
						.close("resp").toString();
			}
		} else {
			count = empty(p.get("count")) ? 1 : Integer.parseInt(p.get("count"));
		}
		if (count <= 0) {
			return error("1", "请选择购买数量");
		}
		// 修改订单 names the unpaid order to change in extra
		Order o = orders.get(empty(p.get("orderid")) ? get(p, "extra") : get(p, "orderid"));
		if (o == null || o.user != u || !"1".equals(o.state)) {
			o = new Order();
			o.id = String.valueOf(20260000 + nextId++);
			o.user = u;
			o.time = today();
			orders.put(o.id, o);
		}
		o.dealId = deal.getAttribute("id");
		o.count = count;
		o.remark = get(p, "remark");
		for (Map<String, String> a : u.addresses) {
			if (a.get("id").equals(get(p, "name"))) {
				o.address = a.get("province") + a.get("city") + a.get("district") + a.get("address") + " "
						+ a.get("consignee") + " " + a.get("mobile");
			}
		}
		o.amount = new BigDecimal(deal.getAttribute("price")).multiply(new BigDecimal(count));
		// postage, unless the count reaches the free-postage count
		String postage = deal.getAttribute("postage"), free = deal.getAttribute("postcount");
		if (!postage.isEmpty() && (free.isEmpty() || Integer.parseInt(free) <= 0 || count < Integer.parseInt(free))) {
			o.amount = o.amount.add(new BigDecimal(postage));
		}
		return ok("placeorder", "orderid", o.id, "teamid", o.dealId, "amount", money(o.amount),
				"payedamount", money(o.paid), "balance", money(u.balance), "buycount", String.valueOf(count),
				"mobile", u.phone, "account", u.username, "paytype", "1,2,4,6", "haspaypwd", u.payPassword != null ? "1" : "0",
				"usebalance", "1", "usecoupons", "1", "haswwq", "1", "cs", "0", "upperlimit", "99",
				"usermsg", u.userMsg, "tmstamp", String.valueOf(System.currentTimeMillis())).end();
	}

	String payOrder(User u, Map<String, String> p) throws Exception {
		Order o = orders.get(get(p, "orderid"));
		if (o == null || o.user != u) {
			return error("-1", "订单不存在");
		}
		if (!"1".equals(o.state)) {
			return error("-1", "订单不能支付");
		}
		BigDecimal amount = o.amount.subtract(o.paid);
		Map<String, String> coupon = null;
		for (Map<String, String> c : u.coupons) {
			if (c.get("couponid").equals(get(p, "couponid")) && "1".equals(c.get("status"))) {
				coupon = c;
				amount = amount.subtract(new BigDecimal(c.get("facevalue"))).max(BigDecimal.ZERO);
			}
		}
		Element deal = deal(o.dealId);
		String method = get(p, "paymethod");
		boolean useBalance = "0".equals(method) || "3".equals(method) || "4".equals(method)
				|| "6".equals(method) || "8".equals(method) || "12".equals(method);
		if (useBalance && !get(p, "paypwd").equals(u.payPassword)) {
			return ok("payorder").ret("-1", "rcode", "-3", "paypwdmsg", "支付密码错误", "usebalance", "1").end();
		}
		if ("0".equals(method) || amount.signum() == 0) {
			if (coupon != null) {
				coupon.put("status", "3");
			}
			if (u.balance.compareTo(amount) < 0) {
				// the balance pays what it has; the rest stays to pay
				BigDecimal rest = amount.subtract(u.balance);
				o.paid = o.paid.add(u.balance);
				u.balance = BigDecimal.ZERO;
				return ok("payorder", "paystate", "1", "isallbalance", "1", "msg", money(rest),
						"needamount", money(rest), "price", money(rest), "desc",
						deal.getAttribute("title"), "stitle", deal.getAttribute("stitle")).copy(child(deal, "tms")).end();
			}
			u.balance = u.balance.subtract(amount);
			o.paid = o.paid.add(amount);
			o.state = "2";
			o.certificate = String.valueOf(100000000000L + (long) (random.nextDouble() * 899999999999L));
			u.score += amount.intValue();
			return ok("payorder", "paystate", "2", "isallbalance", "0", "needamount", "0.00",
					"price", money(amount), "desc", deal.getAttribute("title"), "stitle",
					deal.getAttribute("stitle")).copy(child(deal, "tms")).end();
		}
		// the rest goes to a payment service, whose stand-ins never pay: the order stays unpaid
		BigDecimal rest = useBalance ? amount.subtract(u.balance).max(BigDecimal.ZERO) : amount;
		// the order id is the trade number; WeChat's pay request is signed with a digest of its fields
		String prepayId = "wx" + o.id + System.currentTimeMillis(), nonce = Long.toHexString(random.nextLong());
		String stamp = String.valueOf(System.currentTimeMillis() / 1000);
		String fields = "appid=" + data.getAttribute("wxappid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
				+ data.getAttribute("wxpartnerid") + "&prepayid=" + prepayId + "&timestamp=" + stamp;
		String sign = String.format("%040x", new BigInteger(1,
				MessageDigest.getInstance("SHA-1").digest(fields.getBytes(StandardCharsets.UTF_8))));
		return ok("payorder", "paystate", "1", "isallbalance", useBalance ? "1" : "0", "needamount",
				money(rest), "price", money(rest), "desc", deal.getAttribute("title"), "stitle",
				deal.getAttribute("stitle"), "url", base + "pay/" + o.id, "notifyurl", base + "notify",
				"toalipay", "1", "partnerid", "2088000000000000", "seller", "pay@deals.example",
				"prikey", privateKey, "pubkey", publicKey, "rcode", o.id, "wxappid", data.getAttribute("wxappid"),
				"wxpartnerid", data.getAttribute("wxpartnerid"), "wxprepayid", prepayId, "wxnoncestr", nonce,
				"wxtimestamp", stamp, "wxpackagevalue", "Sign=WXPay", "wxsign", sign).copy(child(deal, "tms")).end();
	}

	String saveAddress(User u, Map<String, String> p) {
		if (empty(p.get("consignee")) || empty(p.get("address")) || empty(p.get("mobile"))) {
			return error("-1", "请填写收货人、地址和手机");
		}
		Map<String, String> a = null;
		for (Map<String, String> old : u.addresses) {
			if (old.get("id").equals(get(p, "id"))) {
				a = old;
			}
		}
		if (a == null) {
			a = new LinkedHashMap<String, String>();
			a.put("id", String.valueOf(nextId++));
			u.addresses.add(a);
		}
		for (String key : new String[] { "consignee", "address", "zipcode", "mobile", "province", "city", "district", "isdefault" }) {
			a.put(key, get(p, key));
		}
		a.put("inrange", "1");
		if ("1".equals(a.get("isdefault"))) {
			for (Map<String, String> other : u.addresses) {
				if (other != a) {
					other.put("isdefault", "0");
				}
			}
		}
		return ok("saveaddress").end();
	}

	// ---- small helpers ----

	static String get(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	static boolean all(String s) {
		return empty(s) || "0".equals(s);
	}

	static int page(String token) {
		return empty(token) ? 0 : Integer.parseInt(token);
	}

	static String next(int from, int size) {
		return from + PAGE_SIZE < size ? String.valueOf(from + PAGE_SIZE) : "";
	}

	static String money(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int u = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
			int v = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
			if (u != v) {
				return u - v;
			}
		}
		return 0;
	}

	Map<String, String> absolute(Map<String, String> a) {
		for (String key : new String[] { "url", "thumb", "icon" }) {
			if (a.containsKey(key) && !a.get(key).startsWith("http")) {
				a.put(key, base + a.get(key));
			}
		}
		return a;
	}

	static String attribute(Element e, String name, String fallback) {
		return e.hasAttribute(name) ? e.getAttribute(name) : fallback;
	}

	static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent == null ? null : parent.getChildNodes();
		for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && name.equals(nodes.item(i).getNodeName())) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}

	static Map<String, String> attributes(Element e) {
		Map<String, String> a = new LinkedHashMap<String, String>();
		NamedNodeMap map = e.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			a.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
		}
		return a;
	}

	X ok(String command, String... attributes) {
		return new X().openResp(command, attributes);
	}

	String error(String ret, String text) {
		return new X().open("resp", "ret", ret, "text", text).close("resp").toString();
	}

	/** Writes XML with no whitespace between elements (CommentsHandler can't take any). */
	static class X {
		final StringBuilder sb = new StringBuilder();
		int respAttributesEnd = -1;

		X openResp(String command, String... attributes) {
			open("resp", attributes);
			sb.setLength(sb.length() - 1);
			respAttributesEnd = sb.length();
			sb.append(" cmd=\"").append(esc(command)).append("\">");
			return this;
		}

		/** Sets ret (default "0") and more attributes on resp. */
		X ret(String ret, String... attributes) {
			StringBuilder a = new StringBuilder(" ret=\"" + esc(ret) + "\"");
			for (int i = 0; i + 1 < attributes.length; i += 2) {
				a.append(' ').append(attributes[i]).append("=\"").append(esc(attributes[i + 1])).append('"');
			}
			sb.insert(respAttributesEnd, a);
			respAttributesEnd = -2;
			return this;
		}

		String end() {
			if (respAttributesEnd >= 0) {
				sb.insert(respAttributesEnd, " ret=\"0\" text=\"\"");
			}
			return close("resp").toString();
		}

		X open(String name, String... attributes) {
			sb.append('<').append(name);
			for (int i = 0; i + 1 < attributes.length; i += 2) {
				sb.append(' ').append(attributes[i]).append("=\"").append(esc(attributes[i + 1])).append('"');
			}
			sb.append('>');
			return this;
		}

		X open(String name, Map<String, String> attributes) {
			String[] a = new String[attributes.size() * 2];
			int i = 0;
			for (Map.Entry<String, String> e : attributes.entrySet()) {
				a[i++] = e.getKey();
				a[i++] = e.getValue() == null ? "" : e.getValue();
			}
			return open(name, a);
		}

		X empty(String name, String... attributes) {
			return open(name, attributes).close(name);
		}

		X empty(String name, Map<String, String> attributes) {
			return open(name, attributes).close(name);
		}

		X close(String name) {
			sb.append("</").append(name).append('>');
			return this;
		}

		X text(String text) {
			sb.append(esc(text));
			return this;
		}

		X raw(X other) {
			sb.append(other.sb);
			return this;
		}

		X copy(Element e) {
			if (e == null) {
				return this;
			}
			open(e.getNodeName(), attributes(e));
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					copy((Element) n);
				}
			}
			return close(e.getNodeName());
		}

		static String esc(String s) {
			return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					.replace("\"", "&quot;");
		}

		public String toString() {
			return sb.toString();
		}
	}
}
