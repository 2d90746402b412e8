/*
 * Shared base for SAX handlers that turn an XML reply into a BaseResponse. startDocument opens a
 * BaseDao transaction before any element is read. startElement copies each attribute of a resp
 * element into the response. endDocument commits the pending preference edits and then ends the
 * transaction, so anything subclasses put into the editor during parsing is written when the
 * document ends. Subclasses replace response in their constructors with a more specific response
 * type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.elreza.response.BaseResponse;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BaseResponseHandler extends DefaultHandler {

    protected BaseResponse response;
    protected String attrName;
    protected String attrValue;
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor prefsEditor;
    protected Context context;

    public BaseResponseHandler(Context context2) {
        super();
        context = context2;
        prefs = context2.getSharedPreferences("wowoPrefs", 0);
        // One editor is created up front and shared by every callback, including those of
        // subclasses; its puts stay pending until a commit.
        prefsEditor = prefs.edit();
        response = new BaseResponse();
    }

    public BaseResponse getResponse() {
        return response;
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        prefsEditor.commit();
        BaseDao.endTransaction();
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        BaseDao.initialize(context);
        BaseDao.beginTransaction();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("resp".equals(localName)) {
            for (int i = 0; i < attributes.getLength(); i++) {
                attrName = attributes.getLocalName(i);
                attrValue = attributes.getValue(attrName);
                response.setField(attrName, attrValue);
            }
        }
    }
}
