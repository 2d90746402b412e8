package com.wowo;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Stand-in for the maker's decoder of the third-party (union) login page's data. The stand-in
 * server encodes the union-login answer as Base64 (URL-safe alphabet, "-" and "_", padding
 * optional) of the UTF-8 XML text, as the last parameter "data=" of the page URL; this reverses
 * it. The device id and session id are not part of the encoding. It reads no setting.
 */
public class Secret {
	private static final Secret instance = new Secret();

	public static Secret getInstance() {
		return instance;
	}

	public String decrypt(String data, String deviceId, String sessionId) {
		return new String(Base64.decode(data, Base64.URL_SAFE), Charset.forName("UTF-8"));
	}
}
