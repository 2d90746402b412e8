package unnamed;

import android.content.Context;

import com.elreza.entity.Thumimg;
import com.elreza.response.GoodsAlbumResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A goods album: each img element is one photo.
 */
public class GoodsAlbumParser extends BaseResponseHandler {

	private List<Thumimg> items = new ArrayList<Thumimg>();

	public GoodsAlbumParser(Context context) {
		super(context);
		response = new GoodsAlbumResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("img".equals(localName)) {
			items.add(new Thumimg(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((GoodsAlbumResponse) response).setAlbum(items);
		}
	}
}
