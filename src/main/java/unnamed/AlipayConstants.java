package unnamed;

/**
 * Where the Alipay wallet package is downloaded from: a path on the server that the preference
 * fortest_server_url names (AlipayChecker.downloadFile puts the two together).
 */
public class AlipayConstants {

	public static String APK_DOWNLOAD_URL = "download/alipaypurse.apk";
}
