package unnamed;

import android.content.Context;

import com.elreza.entity.UserAddress;
import com.elreza.response.UserAddressResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The delivery addresses: each address element is one address.
 */
public class UserAddressParser extends BaseResponseHandler {

	private List<UserAddress> items = new ArrayList<UserAddress>();

	public UserAddressParser(Context context) {
		super(context);
		response = new UserAddressResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("address".equals(localName)) {
			items.add(new UserAddress(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((UserAddressResponse) response).setAddressList(items);
		}
	}
}
