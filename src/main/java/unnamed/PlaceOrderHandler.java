/*
 * SAX callbacks that fill a PlaceOrderResponse. A tms or inventory start tag opens a section with
 * a fresh list, and each item element inside it becomes a TMessage or an Inventory built from its
 * attributes. The matching end tag closes the section and stores the list on the response. When
 * resp closes, the response timestamp goes into the preferences editor inherited from
 * BaseResponseHandler.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.Inventory;
import com.elreza.entity.TMessage;
import com.elreza.response.PlaceOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 提交订单 返回响应
 * 
 */
public class PlaceOrderHandler extends BaseResponseHandler {

	protected boolean inTmsSection;
	protected List tmsItems;

	private boolean inInventorySection;
	private List inventoryItems;

	public PlaceOrderHandler(Context context) {
		super(context);
		response = new PlaceOrderResponse();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);
		if ("tms".equals(localName)) {
			inTmsSection = true;
			tmsItems = new ArrayList();
		}
		if ("inventory".equals(localName)) {
			inInventorySection = true;
			inventoryItems = new ArrayList();
		}

		// An item that falls inside both open sections is added to both lists.
		if ("item".equals(localName)) {
			if (inTmsSection) {
				tmsItems.add(new TMessage(attributes));
			}
			if (inInventorySection) {
				inventoryItems.add(new Inventory(attributes));
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);
		if ("resp".equals(localName)) {
			prefsEditor.putString("placeorder_tmstamp", ((PlaceOrderResponse) response).getTmstamp());
		}
		// Storing the list on the closing tag means an unclosed section never reaches the
		// response.
		if ("tms".equals(localName)) {
			inTmsSection = false;
			((PlaceOrderResponse) response).setItemList(tmsItems);
		}
		if ("inventory".equals(localName)) {
			inInventorySection = false;
			((PlaceOrderResponse) response).setGiftList(inventoryItems);
		}
	}
}
