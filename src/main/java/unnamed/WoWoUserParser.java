/*
 * Parses a user response: wowouser becomes the response's user, and items inside tms become
 * TMessage entries. When resp ends, it records the login state, session id, verify URL and
 * per-command settings in the preferences editor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.TMessage;
import com.elreza.entity.WoWoUser;
import com.elreza.response.WoWoUserResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WoWoUserParser extends BaseResponseHandler {

	private List tmsItems;

	public WoWoUserParser(Context context) {
		super(context);
		response = new WoWoUserResponse();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("tms".equals(localName)) {
			((WoWoUserResponse) response).setUserList(tmsItems);
			// Cleared so that item elements after tms closes are no longer collected as messages.
			tmsItems = null;
		}
		if ("resp".equals(localName)) {
			if ("0".equals(response.getRet())) {
				prefsEditor.putBoolean(AppConstants.weatherLoginKey, true);
			}
			String sessionId = (((WoWoUserResponse) response))
					.getSessionId();
			if (!TextUtils.isEmpty(sessionId)) {
				prefsEditor.putString("sessionid", sessionId);
			}

			String verifyUrl = ((WoWoUserResponse) response)
					.getVerifyUrl();
			if (!TextUtils.isEmpty(verifyUrl)){
				prefsEditor.putString("verifycodeurl",verifyUrl);
			}

			// For loginwowo, the tm stamp is stored, and the login-verify flag is true only when
			// verify is exactly "1".
			if("loginwowo".equals(response.getCommand())){
				prefsEditor.putString("loginwowo_tmstamp",((WoWoUserResponse) response).getTmstamp());
				prefsEditor.putBoolean("useverify_loginwowo",
						"1".equals(((WoWoUserResponse) response).getVerify()));
			}

			// The stored alipay user id and token are cleared for every command except getwowo,
			// and also for getwowo when ret is "-1".
			if(!"getwowo".equals(response.getCommand())||"-1".equals(response.getRet())){
				prefsEditor.putString("pre_alipay_user_id", "");

				prefsEditor.putString("alipay_token", "");
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("wowouser".equals(localName)) {
			(((WoWoUserResponse) response))
					.setUser(new WoWoUser(attributes));
		}
		if ("tms".equals(localName)) {
			tmsItems = new ArrayList();
		}
		if ("item".equals(localName) && tmsItems != null) {
			tmsItems.add(new TMessage(attributes));
		}
	}
}
