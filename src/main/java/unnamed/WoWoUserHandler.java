/*
 * After WoWoUserParser builds the user, this handler stores the user's token and its absolute
 * expiry time in preferences when resp closes with ret "0".
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.WoWoUser;
import com.elreza.response.WoWoUserResponse;

import org.xml.sax.SAXException;

public class WoWoUserHandler extends WoWoUserParser {

    public WoWoUserHandler(Context context) {
        super(context);
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if ("resp".equals(localName) && "0".equals(response.getRet())) {
            WoWoUser user = ((WoWoUserResponse)response).getUser();
            prefsEditor.putString("alipay_token", user.getAlipayToken()).commit();
            // The expiry arrives in seconds and is stored as epoch milliseconds; for example,
            // "3600" becomes the current time plus 3,600,000.
            prefsEditor.putLong("alipay_expires", System.currentTimeMillis()
                    + Integer.parseInt(user.getAlipayExpires()) * 1000L);
        }
    }
}
