/*
 * Fills a RefreshAlipayTokenResponse, and only when resp closes with ret "0" stores the token and
 * an absolute expiry time through the inherited preferences editor.
 */
package unnamed;

import android.content.Context;

import com.elreza.response.RefreshAlipayTokenResponse;

import org.xml.sax.SAXException;

/**
 * 解析刷新支付宝令牌的响应，成功时保存令牌及过期时间
 * 
 */
public class RefreshAlipayTokenHandler extends BaseResponseHandler {

	public RefreshAlipayTokenHandler(Context context) {

		super(context);
		response = new RefreshAlipayTokenResponse();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {

		super.endElement(uri, localName, name);
		if ("resp".equals(localName) && "0".equals(response.getRet())) {
			prefsEditor.putString("alipay_token", ((RefreshAlipayTokenResponse) response).getToken());
			// expires is read as seconds and turned into milliseconds from now: "7200" stores the
			// current time plus 7,200,000. The product is computed as an int before it is added to
			// the long time.
			prefsEditor.putLong("alipay_expires",
					System.currentTimeMillis() + Integer.parseInt(((RefreshAlipayTokenResponse) response).getExpires()) * 1000);
		}
	}
}
