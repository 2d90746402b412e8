/*
 * Copies the download link, upgrade prompt and upgrade id from a version response into the
 * preferences editor when resp closes.
 */
package unnamed;

import android.content.Context;

import com.elreza.response.NewVersionResponse;

import org.xml.sax.SAXException;

public class NewVersionParser extends BaseResponseHandler {


	public NewVersionParser(Context context) {
		super(context);
		response = new NewVersionResponse();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Unlike the login handler, these values are written even when empty or null, overwriting
		// earlier ones.
		if ("resp".equals(localName)) {
			prefsEditor
					.putString("newverurl", ((NewVersionResponse)response).getDownload());
			prefsEditor.putString("prompt",
					((NewVersionResponse)response).getUpgradePrompt());
			prefsEditor.putString("newverid",
					((NewVersionResponse)response).getUpgradeVid());
		}

	}

}
