package unnamed;

import android.content.Context;

import com.elreza.entity.App;
import com.elreza.response.AppResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A page of recommended apps: each app element is one app.
 */
public class AppListParser extends BaseResponseHandler {

	private List<App> items = new ArrayList<App>();

	public AppListParser(Context context) {
		super(context);
		response = new AppResponse();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("app".equals(localName)) {
			items.add(new App(attributes));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			((AppResponse) response).setItems(items);
		}
	}
}
