/*
 * Process-wide state kept in public static fields that any class can read and overwrite: feature
 * flags, the current location, city and order, search page sizes, login and payment markers,
 * preference key names and a shared debug log buffer. The fields are plain statics with no
 * locking, so each read sees whatever the last writer stored.
 */
package unnamed;

import com.elreza.entity.Order;
import com.elreza.response.CertificatesResponse;

import java.util.ArrayList;

public class AppConstants {
	
	/**
	 * 是否有代金卷
	 */
	public static boolean hasCoupon = false;
	/**
	 * 待处理付款 
	 */
	public static boolean payPending = false;
	/**
	 * 是否有新消息
	 */
	public static boolean hasNewMessages = false;
	
	public static boolean needRefresh = false;
	
	/**
	 * 当前定位坐标的纬度
	 */
	public static double latitude;
	
	/**
	 * 当前定位坐标的经度
	 */
	public static double longitude;
	
	/**
	 * 当前城市id
	 */
	public static int cityId = 0;
	/**
	 * 搜索列表分页大小
	 */
	public static int[] pageSizes = {9,18};
	
	
	public static int loginState = 0;
	
	
	public static String weatherLoginKey = "weather_login_before";
	
	/**
	 * Final and set to null, so certificates reads null for the whole run.
	 */
	public static final CertificatesResponse certificates =null;
	
	public static boolean firstLoginFlag = true;
	
	/**
	 * 第一次登录时间
	 */
	public static String firstLoginTimeKey = "first_login_time";
	
	
	public static boolean wxPayFlag = false;
	
	public static String wxPayDescKey = "wx_pay_desc";
	
	public static String wxPayOrderIdKey = "wx_pay_orderid";
	
	public static String wxPayAmountKey = "wx_pay_amount";
	
	public static ArrayList couponList = null;
	
	public static String wxHasWowoCouponKey = "wx_has_wowocoupon";
	
	
	/**
	 * 调试日志缓存
	 */
	public static StringBuffer logBuffer=new StringBuffer();
	
	
	/** 切换主页面 **/
	public static String changeKey = "change";
	
	/**
	 * Unlike cityId, which starts at 0, cityName stays null until something assigns it.
	 */
	public static String cityName =null;
	
	/**
	 * 记录上次支付方式
	 */
	public static String agoPayMethodKey = "ago_pay_method";

	public static Order currentOrder = null;
	
	/**
	 * Stays 0.0f until assigned, so any size scaled by it before then comes out as zero.
	 */
	public static float density = 0.0f;
	
	public static void log(String tag,Object msg)
	{
	}
}
