/*
 * Adds two steps to GroupBuysParser. When resp starts, a non-empty sessionid attribute is put into
 * preferences, and the base handler commits it at endDocument. When resp closes with ret "0" and
 * refreshTcgb set, each Tcgb in the inherited groupBuys list whose defValue is not "1" has its
 * stored GroupBuyDetailDao rows deleted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Tcgb;

import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GroupBuyDetailHandler extends GroupBuysParser {

    private boolean refreshTcgb;

    public GroupBuyDetailHandler(Context context, GroupBuyDetail groupBuyDetail, boolean refreshTcgb,
            double lat, double lon) {
        super(context, groupBuyDetail, lat, lon);
        this.refreshTcgb = refreshTcgb;
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if ("resp".equals(localName) && "0".equals(response.getRet()) && refreshTcgb && groupBuys != null) {
            for (Iterator ite = groupBuys.iterator(); ite.hasNext();) {
                Tcgb tcgb = (Tcgb) ite.next();
                if (!"1".equals(tcgb.getDefValue())) {
                    // Rows are matched on id equal to the Tcgb's id and sttype equal to an empty
                    // string.
                    GroupBuyDetailDao.getInstance().delete(new String[] {
                            "id", "sttype"
                    }, new String[] {
                            tcgb.getId(), ""
                    });
                }
            }

        }
    }

    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // super.startElement runs first, so the parent's handling of resp happens before the
        // sessionid check.
        if ("resp".equals(localName)) {
            for (int i = 0; i < attributes.getLength(); i++) {
                attrName = attributes.getLocalName(i);
                attrValue = attributes.getValue(attrName);
                if ("sessionid".equals(attrName)
                        && !TextUtils.isEmpty(attrValue)) {
                    prefsEditor.putString("sessionid", attrValue);
                }
            }
        }
    }
}
