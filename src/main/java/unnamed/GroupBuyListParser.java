package unnamed;

import android.content.Context;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.response.GroupBuysResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A page of group buys: each gb element is one item.
 */
public class GroupBuyListParser extends BaseResponseHandler {

	private List<GroupBuyDetail> items = new ArrayList<GroupBuyDetail>();

	public GroupBuyListParser(Context context) {
		super(context);
		response = new GroupBuysResponse();
	}

	public GroupBuyListParser(Context context, GroupBuysResponse response) {
		super(context);
		this.response = response;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("gb".equals(localName)) {
			items.add(new GroupBuyDetail(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((GroupBuysResponse) response).setItems(items);
		}
	}
}
