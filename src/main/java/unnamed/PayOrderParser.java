package unnamed;

import android.content.Context;

import com.elreza.entity.TMessage;
import com.elreza.response.PayOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pay-order answer: resp attributes, and the detail lines as tms/item.
 */
public class PayOrderParser extends BaseResponseHandler {

	private List<TMessage> items = new ArrayList<TMessage>();

	public PayOrderParser(Context context) {
		super(context);
		response = new PayOrderResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("item".equals(localName)) {
			items.add(new TMessage(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((PayOrderResponse) response).setDetailItems(items);
		}
	}
}
