package unnamed;

import android.content.Context;

import com.elreza.entity.Message;
import com.elreza.response.MessageResponse;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Push poll answer: the message element, if any, is the message to show.
 */
public class PushMessageParser extends BaseResponseHandler {

	public PushMessageParser(Context context) {
		super(context);
		response = new MessageResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("message".equals(localName)) {
			((MessageResponse) response).setMessage(new Message(attributes));
		}
	}
}
