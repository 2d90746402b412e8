package unnamed;

import android.content.Context;

import com.elreza.entity.Coupon;
import com.elreza.response.CouponsResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A page of vouchers: each coupon element is one voucher.
 */
public class CouponListParser extends BaseResponseHandler {

	private List<Coupon> items = new ArrayList<Coupon>();

	public CouponListParser(Context context) {
		super(context);
		response = new CouponsResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("coupon".equals(localName)) {
			items.add(new Coupon(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((CouponsResponse) response).setCoupons(items);
		}
	}
}
