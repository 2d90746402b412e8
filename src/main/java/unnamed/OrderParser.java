/*
 * Turns item elements inside orders into Order objects, each tagged with the os attribute of its
 * orders element. The list is set on the OrderResponse when orders closes, and a non-empty session
 * id is stored when resp closes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.Order;
import com.elreza.response.OrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OrderParser extends BaseResponseHandler {

	private boolean inOrders;

	private List<Order> orders;

	private String orderStatus;

	public OrderParser(Context context) {
		super(context);
		response = new OrderResponse();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			String sessionId = (((OrderResponse) response)).getSessionId();
			if (!TextUtils.isEmpty(sessionId)) {
				prefsEditor.putString("sessionid", sessionId);
			}

		}

		if ("orders".equals(localName)) {
			inOrders = false;
			((OrderResponse) response).setOrders(orders);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("orders".equals(localName)) {
			inOrders = true;

			// The list is made once, so several orders blocks add to one list while each order
			// keeps the os of its own block. For example, blocks with os 1 and 2 give one list
			// holding orders of both.
			if (orders == null) {
				orders = new ArrayList<Order>();
			}

			for (int i = 0; i < attributes.getLength(); i++) {
				this.attrName = (attributes.getLocalName(i));
				attrValue = (attributes.getValue(attrName));
				if ("os".equals(attrName)) {
					orderStatus = (attrValue);
				}
			}
		}

		if ("item".equals(localName) && inOrders) {
			Order order = new Order(attributes);
			order.setOs(orderStatus);
			orders.add(order);
		}
	}
}
