/*
 * Parses a PVResponse. When resp closes, it saves in preferences whether pv equals "1" and the
 * sales count, and resets pvcount to 0 and opened to an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.response.PVResponse;

import org.xml.sax.SAXException;

public class PvResponseHandler extends BaseResponseHandler {

	public PvResponseHandler(Context context) {

		super(context);
		response = new PVResponse();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {

		super.endElement(uri, localName, name);

		if ("resp".equals(localName)) {
			prefsEditor.putBoolean("savepv", "1".equals(((PVResponse) response).getPv()));
			// An empty count stores 10, while a non-numeric count makes parseInt throw
			// NumberFormatException.
			prefsEditor.putInt("savepvcount", TextUtils.isEmpty(((PVResponse) response).getSalesCount()) ? 10 : Integer.parseInt(((PVResponse) response).getSalesCount()));
			prefsEditor.putInt("pvcount", 0);
			prefsEditor.putString("opened", "");
		}
	}
}
