package unnamed;

/**
 * Where the Alipay wallet package is downloaded from (same placeholder host as the API server).
 */
public class AlipayConstants {

	public static String APK_DOWNLOAD_URL = "http://api.example/alipaypurse.apk";
}
