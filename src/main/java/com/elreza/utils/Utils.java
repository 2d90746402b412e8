/*
 * Gathers device identifiers and telemetry, keeps cached values in the wowoPrefs preferences file
 * encrypted with AES under fixed key strings, and sends server requests through a native request
 * method from the srl library. getInstance must run first, because it loads that library before
 * any instance can call request. loadData ties the flow together: it adds collected device info to
 * the parameters, builds the device id from cached or freshly read identifiers, unmasks a secret
 * from a bundled asset, calls request, and feeds any XML reply to parseXml with the caller's SAX
 * handler. buildDeviceId, isSimChanged, scheduleAlarm, setPushTags and markNavigationShown all
 * share wowoPrefs state.
 */
package com.elreza.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import com.baidu.android.pushservice.PushManager;
import com.elreza.PushService;
import com.wwt.hotel.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.AppUtils;
import unnamed.BatteryReceiver;
import unnamed.BaseDao;
import unnamed.CrashReporter;
import unnamed.SensorCollector;
import unnamed.TimedAlertDialog;

/**
 * 工具类
 * 
 */
public class Utils {

	/**
	 * Private, so instances come only from getInstance, which also loads the native library.
	 */
	private Utils() {
	}

	/**
	 * Lazily created singleton; null until the first getInstance call.
	 */
	private static Utils instance = null;

	/**
	 * Implemented in the srl native library. loadData passes the session id, device id, unmasked
	 * secret, server URL, request type, user agent and parameter list, and treats a non-empty
	 * returned string as XML.
	 */
	public native String request(String version, String sessionId,
			String deviceId, String secret, String serverUrl, int type,
			String userAgent, List<String> params);

	/**
	 * 获取Utils实例.
	 * 
	 * @return Utils实例对象
	 */
	public static Utils getInstance() {
		if (instance == null) {
			// Loading the library before the instance is created ensures request is linked before
			// any caller can reach it.
			System.loadLibrary("srl");
			instance = new Utils();
		}
		return instance;
	}
	/**
	 * Returns imei-mac-imsi joined by hyphens. Each part is taken from its encrypted preferences
	 * cache when present; otherwise it is read from the device and cached. decideFlag records how
	 * the parts were obtained, and a final value above 1 sets imeireadonly so later calls stop
	 * querying the hardware.
	 */
	public String buildDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferences preferences = context.getSharedPreferences(
				"wowoPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		String result = null;
		// 只要从Server得到IMEI，一直采用该IMEI.
		boolean imeiReadOnly = preferences.getBoolean("imeireadonly", false);
		if (imeiReadOnly) {
			String imei_from_server = preferences.getString("imei_from_server",
					"");
			if (!TextUtils.isEmpty(imei_from_server)) {
				result = decryptString(imei_from_server, "~!requestkey!~");
				return result;
			}
		}
		// Worked cases: a fresh IMEI gives 2, a fresh MAC shifts it to 4, and a fresh IMSI to 8,
		// which is above 1. A cached IMEI gives 1, and cached MAC and IMSI leave it at 1. A fresh
		// IMEI with an empty MAC and IMSI shifts 2 to 1, then to 0.
		int decideFlag = 0x00;
		String imei = preferences.getString("imei", "");
		if (!TextUtils.isEmpty(imei)) {
			imei = decryptString(imei, "123456!@#");
			decideFlag = decideFlag | 0x01;
		} else {
			if (!imeiReadOnly) {
				imei = telephonyManager.getDeviceId();
				if (TextUtils.isEmpty(imei)) {
					imei = "";
				} else {
					decideFlag = decideFlag | 0x02;
					editor.putString("imei", encryptString(imei, "123456!@#"))
							.commit();
				}
			} else {
				// Frozen without a cached IMEI: the IMEI part stays empty, but the flag still
				// becomes 1.
				decideFlag = decideFlag | 0x01;
			}
		}
		StringBuffer deviceBuffer = new StringBuffer();
		deviceBuffer.append(imei).append("-");
		// Any exception while reading or decrypting the MAC still appends a hyphen, so the result
		// keeps three fields.
		try {
			String mac = preferences.getString("mac", "");
			if (!TextUtils.isEmpty(mac)) {
				mac = decryptString(mac, "123456!@#");
			} else {
				if (!imeiReadOnly) {
					mac = getMacAddress2(context);
					if (TextUtils.isEmpty(mac)) {
						mac = "";
						decideFlag = decideFlag >> 1;
					} else {
						decideFlag = decideFlag << 1;
						editor.putString("mac", encryptString(mac, "123456!@#"))
								.commit();
					}
				}
			}
			deviceBuffer.append(mac).append("-");
		} catch (Exception e) {
			deviceBuffer.append("-");
		}
		String imsi = preferences.getString("imsi", "");
		if (!TextUtils.isEmpty(imsi)) {
			imsi = decryptString(imsi, "123456!@#");
		} else {
			if (!imeiReadOnly) {
				imsi = telephonyManager.getSubscriberId();
				if (TextUtils.isEmpty(imsi)) {
					imsi = "";
					decideFlag = decideFlag >> 1;
				} else {
					decideFlag = decideFlag << 1;
					editor.putString("imsi", encryptString(imsi, "123456!@#"))
							.commit();
				}
			}
		}
		deviceBuffer.append(imsi);
		// Above 1 means fresh reads outweighed the empty ones; from then on, only cached parts are
		// used.
		if (decideFlag > 0x01) {
			editor.putBoolean("imeireadonly", true).commit();
		}
		result = deviceBuffer.toString();
		return result;
	}

	/**
	 * 把字节转为十六进制.
	 * 
	 * @param buf
	 *            字节
	 * @return 字符串
	 */
	private String bytesToHex(byte[] buf) {
		// Each byte becomes two lowercase hex digits; the zero pad keeps values below 0x10 two
		// wide, so 0x0a gives "0a", not "a".
		StringBuffer strbuf = new StringBuffer(buf.length * 2);
		int i;
		for (i = 0; i < buf.length; i++) {
			if (((int) buf[i] & 0xff) < 0x10) {
				strbuf.append("0");
			}
			strbuf.append(Integer.toHexString((int) buf[i] & 0xff));
		}
		return strbuf.toString();
	}

	/**
	 * AES加密字节数组.
	 * 
	 * @param contentBytes
	 *            要加密的内容
	 * @param key
	 *            密钥
	 * @return 加密后字节数组
	 */
	private byte[] encryptBytes(byte[] contentBytes, String key) {
		// Stays null when key building or encryption throws; the trace is printed and callers see
		// null.
		byte[] result = null;
		try {
			SecretKeySpec keySpec = buildAesKey(key);
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			result = cipher.doFinal(contentBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * AES加密字符串.
	 * 
	 * @param content
	 *            要加密的内容
	 * @param keyStr
	 *            密钥
	 * @return 加密后字符串（十六进制表示）
	 */
	public String encryptString(String content, String keyStr) {
		// Null content throws here, and a failed encryption hands null to bytesToHex, which
		// throws; both paths return null.
		try {
			byte[] contentBytes = content.getBytes("UTF-8");
			byte[] encryptedBytes = encryptBytes(contentBytes, keyStr);
			String result = bytesToHex(encryptedBytes);
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * AES解密字符串.
	 * 
	 * @param encryptedContent
	 *            被加密的字符串（十六进制表示）
	 * @param keyStr
	 *            密钥
	 * @return 解密后的字符串
	 */
	public String decryptString(String encryptedContent, String keyStr) {
		// Non-hex input throws inside hexToBytes, and decryptBytes returns null on any cipher
		// error; either way contentBytes ends null and the method returns null instead of
		// throwing.
		byte[] contentBytes = null;
		try {
			contentBytes = hexToBytes(encryptedContent);
			contentBytes = decryptBytes(contentBytes, keyStr);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			return contentBytes != null ? new String(contentBytes, "UTF-8")
					: null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取Meta的值.
	 * 
	 * @param context
	 *            Context
	 * @param key
	 *            Key
	 * @return 对应的Value
	 */
	public static String getMetaData(Context context, String key) {
		// Null arguments, a missing package or absent meta-data all give null, as does a key whose
		// value is not a string, since Bundle.getString returns null for other types.
		if (context == null || key == null) {
			return null;
		}
		String result = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = null;
			if (appInfo != null) {
				meta = appInfo.metaData;
			}
			if (meta != null) {
				result = meta.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * AES解密字节数组.
	 * 
	 * @param contentBytes
	 *            原始字节数组
	 * @param key
	 *            密钥
	 * @return 解密后字节数组
	 */
	private byte[] decryptBytes(byte[] contentBytes, String key) {
		// Unlike encryptBytes, errors are dropped without a trace: a wrong key or corrupt input
		// simply yields null.
		byte[] result = null;
		try {
			SecretKeySpec keySpec = buildAesKey(key);
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			result = cipher.doFinal(contentBytes);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 把十六进制字符串转为字节.
	 * 
	 * @param hex
	 *            十六进制字符串
	 * @return 字节
	 */
	private byte[] hexToBytes(String hex) {
		// Shorter than two characters gives an empty array. The length rounds down, so a trailing
		// odd character is ignored: "abc" yields the single byte 0xab. A non-hex pair throws
		// NumberFormatException.
		if (hex == null || hex.length() < 2) {
			return new byte[] {};
		}
		int length = hex.length() / 2;
		byte[] result = new byte[length];
		for (int idx = 0; idx < length; idx++) {
			result[idx] = (byte) (Integer.parseInt(
					hex.substring(idx * 2, idx * 2 + 2), 16) & 0xff);
		}
		return result;
	}

	/**
	 * 获取MAC地址.
	 * 
	 * @param context
	 *            Context
	 * @return MAC地址
	 */
	private String getMacAddress2(Context context) {
		WifiManager wm = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// buildDeviceId calls this inside a try block, so any failure here leaves the MAC field
		// empty.
		return wm.getConnectionInfo().getMacAddress();
	}

	/**
	 * 创建AES密钥.创建前，先把密钥转为32位。 注：16位是AES128，24位是AES192，32位是AES256。
	 * 
	 * @param keyStr
	 *            密钥
	 * @return 密钥SecretKeySpec
	 */
	private SecretKeySpec buildAesKey(String keyStr) {
		// The key is padded with '0' or cut to 32 characters, so "abc" becomes abc plus 29 zeros.
		// ASCII keys therefore give 32 bytes (AES-256); non-ASCII characters take several UTF-8
		// bytes each, making the key longer than 32 bytes.
		String tmpKeyStr = keyStr == null ? "" : keyStr;
		StringBuffer contentBuffer = new StringBuffer(32);
		contentBuffer.append(tmpKeyStr);
		while (contentBuffer.length() < 32) {
			contentBuffer.append("0");
		}
		if (contentBuffer.length() > 32) {
			contentBuffer.setLength(32);
		}
		String contentStr = contentBuffer.toString();
		byte[] contentBytes = null;
		try {
			contentBytes = contentStr.getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		SecretKeySpec keySpec = new SecretKeySpec(contentBytes, "AES");
		return keySpec;
	}

	/**
	 * 设置Push的Tags.
	 * 
	 * @param context
	 *            Context
	 */
	public static void setPushTags(Context context) {
		// Registers two tags: the stored city name suffixed with _1.0.0, and the plain 1.0.0 tag.
		PushManager.setTags(
				context,
				Arrays.asList(new String[] {
						context.getSharedPreferences("wowoPrefs",
								Context.MODE_PRIVATE).getString("cityname", "")
								+ "_1.0.0",
						"1.0.0" }));
	}

	/**
	 * Throws a bare Exception when no network is available. Otherwise it appends device info to
	 * the caller's list, so the list is modified. It calls collectDeviceInfo through the static
	 * instance, so getInstance must already have run. A null or empty reply returns without
	 * parsing.
	 */
	public void loadData(Context context, int type, List<String> urlParams,
			DefaultHandler handler) throws Exception {
		if (AppUtils.isNetworkAvailable(context)) {
			System.currentTimeMillis();
			urlParams.add(instance.collectDeviceInfo(context)); // 收集系统信息
			InputStream is = context.getAssets().open("icon_point.png");
			int length = is.available();
			byte[] buffer = new byte[length];
			is.read(buffer);
			is.close();
			// 前102字节作为掩码，还原其后的内容
			byte[] temp = new byte[102];
			System.arraycopy(buffer, 0, temp, 0, 102);
			byte[] result = new byte[length - 102];
			for (int i = 102; i < length; i++) {
				result[i - 102] = (byte) (buffer[i] - temp[i % 102]);
			}
			SharedPreferences settings = context.getSharedPreferences(
					"wowoPrefs", Context.MODE_PRIVATE);
			String sessionId = settings.getString("sessionid", "");
			String deviceId = buildDeviceId(context);
			// A non-empty fortest_server_url preference replaces the built-in server URL.
			String tempUrl = settings.getString("fortest_server_url", "");
			String ua2 = AppUtils.getUserAgent();
			String xmlResult = request("1.2009", sessionId, deviceId,
					new String(result),
					TextUtils.isEmpty(tempUrl) ? "http://api.example" : tempUrl,
					type, ua2, urlParams);
			if (xmlResult != null && !"".equals(xmlResult)) {
				System.currentTimeMillis();
				parseXml(context, xmlResult, handler);
			}
		} else {
			throw new Exception();
		}
	}

	public void showMessage(Context context, int messageId) {
		// Any failure, including an unknown message id, is swallowed; the String overload lets
		// exceptions propagate instead.
		try {
			TimedAlertDialog timedDialog = new TimedAlertDialog(context, 1,
					context.getString(messageId));
			timedDialog.show();
		} catch (Exception ex) {
		}
	}

	/**
	 * 显示提示.
	 * 
	 * @param context
	 *            Context
	 * @param message
	 *            提示信息
	 */
	public void showMessage(Context context, String message) {
		TimedAlertDialog timedDialog = new TimedAlertDialog(context, 2,
				message);
		timedDialog.show();
	}

	/**
	 * 检查编辑内容是否有不法字样。
	 * 
	 * @param context
	 *            Context
	 * @param content
	 *            编辑内容
	 * @param editText
	 *            EditText
	 */
	public void checkTextValid(Context context, String content,
			EditText editText) {
		// Valid means the whole string is ASCII digits, Latin letters or CJK characters U+4E00 to
		// U+9FA5. Only when that fails are the disallowed runs collected, so "ab#c!" reports "#!".
		// An empty string fails matches() but has no runs, so no error is set. Content must be
		// non-null.
		String regex = "[0-9a-zA-Z\u4e00-\u9fa5]+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(content);

		String invalidRegex = "[^0-9a-zA-Z\u4e00-\u9fa5]+";
		Pattern invalidPattern = Pattern.compile(invalidRegex);
		Matcher invalidMatcher = invalidPattern.matcher(content);
		StringBuffer invalidBuffer = new StringBuffer();

		boolean invalid = false;
		if (!matcher.matches()) {
			while (invalidMatcher.find()) {
				invalid = true;
				invalidBuffer.append(content.substring(invalidMatcher.start(),
						invalidMatcher.end()));
			}
		}
		if (invalid) {
			String errorMsg = context.getString(R.string.alert_texterror);
			String contentStr = "<font color=\"#ff7800\">" + errorMsg
					+ invalidBuffer.toString() + "</font>";
			editText.setError(Html.fromHtml(contentStr));
		}
	}

	/**
	 * 解析XML.
	 * 
	 * @param context
	 *            Context
	 * @param response
	 *            XML内容
	 * @param handler
	 *            DefaultHandler
	 * @throws Exception
	 *             抛出异常
	 */
	public void parseXml(Context context, String response, DefaultHandler handler)
			throws Exception {ByteArrayInputStream inputStream = null;
		// Bytes use the platform default charset. Any failure, from parser setup or from the
		// handler, calls BaseDao.endTransaction and is rethrown as a bare Exception without its
		// cause.
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			inputStream = new ByteArrayInputStream(response.getBytes());
			SAXParser saxParser = spf.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			xmlReader.setContentHandler(handler);
			xmlReader.parse(new InputSource(inputStream));
		} catch (Exception e) {
			BaseDao.endTransaction();
			throw new Exception();
		}
	}

	
	/**
	 * 按指定时间范围设置消息推送闹钟.
	 * 
	 * @param context
	 *            Context
	 * @param range
	 *            时间范围
	 */
	public void scheduleAlarm(Context context, int[] range, boolean flag) {
		// With msgcloseopen true (the default), sets one RTC_WAKEUP alarm that starts PushService
		// after a random delay; otherwise it cancels that alarm. Because the same PendingIntent
		// (request code 0) is reused, each new alarm replaces the previous one. range[0] and
		// range[1] are hours of the day.
		SharedPreferences settings = context.getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);
		boolean setting = settings.getBoolean("msgcloseopen", true);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, PushService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, 0);
		if (setting) {
			Date now = new Date(System.currentTimeMillis());
			int hours = now.getHours();
			int minutes = now.getMinutes();
			int seconds = 0;
			Random r = new Random();
			// With range {8, 22} at 06:30, the delay is ((8-6)*60-30)*60 = 5400 s plus up to 9
			// random hours, landing between 08:00 and 17:00. At 10:30 with flag false, it is a
			// random delay under 41400 s, ending before 22:00. During hour 8, from 22:00 on, or
			// with flag true, it uses next day's 08:00 plus up to 9 hours.
			if (hours < range[0]) {
				seconds = ((range[0] - hours) * 60 - minutes) * 60
						+ r.nextInt(9 * 60 * 60);
			} else if (hours > range[0] && hours < range[1] && !flag) {
				seconds = r.nextInt(((range[1] - hours) * 60 - minutes) * 60);
			} else {
				seconds = ((range[0] + 24 - hours) * 60 - minutes) * 60
						+ r.nextInt(9 * 60 * 60);
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.add(Calendar.SECOND, seconds);
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
					pendingIntent);
		} else {
			am.cancel(pendingIntent);
		}
	}

	/**
	 * 删除文件和目录.
	 * 
	 * @param target
	 *            File
	 */
	public void deleteRecursively(File target) {
		// Children go first because File.delete removes only empty directories.
		if (target.isDirectory()) {
			File[] list = target.listFiles();
			for (File file : list) {
				deleteRecursively(file);
			}
			target.delete();
		} else {
			target.delete();
		}
	}

	/**
	 * 判断字符串是否为数字.
	 * 
	 * @param raw
	 *            字符串
	 * @return 是/否
	 */
	public boolean isNumeric(String raw) {
		// Accepts only one or more ASCII digits across the whole string: "012" is true, "-1" is
		// false, and null throws.
		Pattern pattern = Pattern.compile("[0-9]+");
		Matcher matcher = pattern.matcher(raw);
		return matcher.matches();
	}

	/**
	 * 获取机型.
	 * 
	 * @return 机型
	 */
	public String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取运营商代码.
	 * 
	 * @param context
	 *            Context
	 * @return 运营商代码
	 */
	public String getOperatorCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getNetworkOperator();
		// The operator string is split after its third character, so "46000" becomes "460,00".
		// Null or short values fall back to "00000", which gives "000,00".
		if (operator == null || operator.length() < 3) {
			operator = "00000";
		}
		StringBuffer buf = new StringBuffer(operator);
		buf.insert(3, ",");
		return buf.toString();
	}

	/**
	 * 进行XML转码.
	 * 
	 * @param input
	 *            原始文本
	 * @return 转码后文本
	 */
	public String escapeXml(String input) {
		// 防止XML注入
		if (input != null) {
			// Ampersands go first so later entities are not escaped twice: "a<b" becomes "a&lt;b",
			// not "a&amp;lt;b".
			String output = input.replace("&", "&amp;");
			output = output.replace("<", "&lt;");
			output = output.replace(">", "&gt;");
			output = output.replace("'", "&apos;");
			output = output.replace("\"", "&quot;");
			return output;
		} else {
			return input;
		}
	}

	/**
	 * 检查编辑内容是否有重复情况。
	 * 
	 * @param context
	 *            Context
	 * @param content
	 *            编辑内容
	 * @param editText
	 *            EditText
	 */
	public void checkRepeatText(Context context, String content,
			EditText editText) {
		// A run of five or more identical ASCII letters or digits, such as "aaaaa", takes
		// precedence and only the first is reported. Otherwise every run of other characters,
		// including spaces and Chinese text, is collected.
		String repeatRegex = "([0-9a-zA-Z])\\1{4,}";
		Pattern repeatPattern = Pattern.compile(repeatRegex);
		Matcher repeatMatcher = repeatPattern.matcher(content);

		String specialRegex = "[^0-9a-zA-Z]{1,}";
		Pattern specialPattern = Pattern.compile(specialRegex);
		Matcher specialMatcher = specialPattern.matcher(content);
		StringBuffer invalidBuffer = new StringBuffer();

		boolean invalid = false;
		if (repeatMatcher.find()) {
			invalid = true;
			invalidBuffer.append(repeatMatcher.group());
		} else {
			while (specialMatcher.find()) {
				invalid = true;
				invalidBuffer.append(content.substring(specialMatcher.start(),
						specialMatcher.end()));
			}
		}
		if (invalid) {
			String errorMsg = context.getString(R.string.alert_texterror);
			String contentStr = "<font color=\"#ff7800\">" + errorMsg
					+ invalidBuffer.toString() + "</font>";
			editText.setError(Html.fromHtml(contentStr));
		}
	}

	/**
	 * 获取版本名称.
	 * 
	 * @param context
	 *            Context
	 * @return 版本名称
	 * @throws PackageManager.NameNotFoundException
	 *             抛出异常
	 */
	public String getVersionName(Context context)
			throws PackageManager.NameNotFoundException {
		PackageInfo pinfo = context.getPackageManager().getPackageInfo(
				context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		return pinfo.versionName;
	}

	/**
	 * 设置全局异常捕获器.
	 */
	public void setUncaughtHandler() {
		// Replaces any existing process-wide default handler with a CrashReporter built around
		// this instance.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
	}

	/**
	 * 判断SIM卡是否有变化.
	 * 
	 * @param context
	 *            Context
	 * @return 是/否
	 */
	public boolean isSimChanged(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferences preferences = context.getSharedPreferences(
				"wowoPrefs", Context.MODE_PRIVATE);
		// The current IMSI is stored on every call, so a change is reported once and later calls
		// compare against the new value. An empty previous value gives false. Two present values
		// give true only if they differ. A previous value with no current IMSI gives true.
		String preImsi = decryptString(
				preferences.getString("pre_imsi", ""), "123456!@#");
		String currentImsi = tm.getSubscriberId();
		preferences.edit()
				.putString("pre_imsi", encryptString(currentImsi, "123456!@#"))
				.commit();
		boolean result = true;
		if (!TextUtils.isEmpty(preImsi) && !TextUtils.isEmpty(currentImsi)) {
			result = !preImsi.equals(currentImsi);
		} else if (TextUtils.isEmpty(preImsi)) {
			result = false;
		}
		return result;
	}

	public void markNavigationShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"wowoPrefs", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("shownavigation", true).commit();
	}

	/**
	 * 收集设备信息
	 * 
	 * @param context
	 *            Context
	 * @return 设备信息
	 */
	public String collectDeviceInfo(Context context) {
		// Telephony fields are appended synchronously. A battery receiver and an accelerometer
		// listener are then registered with the same synchronized StringBuffer, so they can append
		// while this thread polls it.
		final StringBuffer builder = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		builder.append("imei=").append(tm.getDeviceId());
		builder.append("|imsi=").append(tm.getSubscriberId());
		builder.append("|mod=").append(getModel());
		builder.append("|net=").append(
				AppUtils.isWifiConnected(context) ? "wifi" : "gprs");
		builder.append("|mno=").append(getOperatorCode(context));
		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		BatteryReceiver batteryReceiver = new BatteryReceiver(this, builder);
		context.registerReceiver(batteryReceiver, intentFilter);
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorCollector sensorCollector = new SensorCollector(this, builder,
				sensorManager);
		sensorManager.registerListener(sensorCollector, sensor,
				SensorManager.SENSOR_DELAY_GAME);
		long start = System.currentTimeMillis();
		boolean isTimeout = false;
		// 等待电量和传感器数据写入，最多2秒
		while (!isTimeout) {
			if ((builder.toString().contains("|dl") && builder.toString()
					.contains("|zl"))
					|| (System.currentTimeMillis() - start > 2000)) {
				isTimeout = true;
			}
		}
		return builder.toString();
	}
}
