/*
 * Parses the login reply into a BgLoginResponse and caches much of it in shared preferences and
 * DAOs. The base class reads the resp attributes, and when resp closes, stamps, URLs and flags are
 * put into preferences, some only when non-empty. Cities under citys are collected and serialized.
 * Items inside qs, os and ts are serialized under their own keys while the matching flag is set.
 * Items under ulogins replace the stored UnionLogin rows. One StringBuffer is shared by these
 * sections, so each writer empties it after use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.City;
import com.elreza.entity.UnionLogin;
import com.elreza.response.BgLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginResponseHandler extends BaseResponseHandler {

    private City city;
    private boolean inQs;
    private boolean inOs;
    private boolean inTs;
    private boolean inUnionLogins;
    private List cities;
    /**
     * Shared scratch buffer for city entries and qs/os/ts items. Fields are separated by "<->" and
     * each entry ends with "<item>".
     */
    private StringBuffer buffer;

    public LoginResponseHandler(Context context) {
        super(context);
        buffer = new StringBuffer();
        response = new BgLoginResponse();
    }

    public void endElement(String uri, String localName, String qname)
            throws SAXException {
        super.endElement(uri, localName, qname);
        if ("resp".equals(localName)) {
            prefsEditor.putString("citystamp", ((BgLoginResponse)response).getCityStamp());
            String hareaStamp = ((BgLoginResponse)response).getHaFlag();
            if (!TextUtils.isEmpty(hareaStamp)) {
                prefsEditor.putString("hotareas", hareaStamp);
            }
            String hotwoStamp = ((BgLoginResponse)response).getHwFlag();
            prefsEditor.putString("hw", hotwoStamp);
            // These boolean preferences are true only when the response value is exactly "1"; any
            // other value, including null, stores false.
            prefsEditor.putBoolean("savepv", "1".equals(((BgLoginResponse)response).getPvCount()));
            prefsEditor.putString("qsstamp", ((BgLoginResponse)response).getQsStamp());
            prefsEditor.putString("osstamp", ((BgLoginResponse)response).getOsStamp());
            prefsEditor.putString("alipayurl", ((BgLoginResponse)response).getAlipayUrl());
            prefsEditor.putString("hotcitystamp", ((BgLoginResponse)response).getHcStamp());
            String hccStamp = ((BgLoginResponse)response).getHcCode();
            if (!TextUtils.isEmpty(hccStamp)) {
                prefsEditor.putString("hotcity", hccStamp);
            }
            prefsEditor.putBoolean("msgcloseopen", "1".equals(((BgLoginResponse)response).getReceive()));
            prefsEditor.putString("paypassword_url", ((BgLoginResponse)response).getPayPasswordUrl());
            prefsEditor.putString("bindmobile_url", ((BgLoginResponse)response).getBindMobileUrl());
            prefsEditor.putString("hasnewversion", ((BgLoginResponse)response).getNewVer());
            prefsEditor.putString("hasnew_msgstamp", ((BgLoginResponse)response).getMsgStamp());
            prefsEditor.putString("refundurl", ((BgLoginResponse)response).getRefundUrl());
            String newMsgFlag = ((BgLoginResponse)response).getNewMsg();
            if (!TextUtils.isEmpty(newMsgFlag)) {
                prefsEditor.putBoolean("hasnewmsg", "1".equals(newMsgFlag));
            }
        }
        if ("citys".equals(localName)) {
            // Each city is written as code<->name<->pinyin<item>; for example, code 10, name A and
            // pinyin a give "10<->A<->a<item>".
            for (City tmpCity : (List<City>) cities) {
                buffer.append(tmpCity.getCode());
                buffer.append("<->");
                buffer.append(tmpCity.getName());
                buffer.append("<->");
                buffer.append(tmpCity.getPinyin());
                buffer.append("<item>");
            }

            // The new list is written, and committed at once rather than at endDocument, only when
            // at least one city was parsed.
            if (cities != null && cities.size() > 0) {
                prefsEditor.putString("citys", buffer.toString())
                    .commit();
                buffer.delete(0, buffer.length());
            }
        }
        if ("qs".equals(localName)) {
            inQs = false;
            // While qs was open, each item appended its id and name, so closing it saves that run
            // and resets the buffer for the next section; os and ts below work the same way.
            prefsEditor.putString("qs", buffer.toString());
            buffer.delete(0, buffer.length());
        }
        if ("os".equals(localName)) {
            inOs = false;
            prefsEditor.putString("os", buffer.toString());
            buffer.delete(0, buffer.length());
        }
        if ("ts".equals(localName)) {
            inTs = false;
            prefsEditor.putString("ts", buffer.toString());
            buffer.delete(0, buffer.length());
        }
        if ("ulogins".equals(localName)) {
            inUnionLogins = false;
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("citys".equals(localName)) {
            if (cities == null) {
                cities = new ArrayList();
            }

            for (int i = 0; i < attributes.getLength(); i++) {
                attrName = attributes.getLocalName(i);
                attrValue = attributes.getValue(attrName);

                Map map = new HashMap();
                if ("del".equals(attrName)) {
                    // A del attribute lists comma-separated city codes to drop from the cached
                    // citys string.
                    String[] delCityIds = attrValue.split(",");
                    String ids = prefs.getString("citys", "");
                    // Entries are keyed by their original position, so removing one leaves the
                    // others at their keys and the loop below can still look up every index.
                    String[] idsArray = ids.split("<item>");
                    if (idsArray != null) {
                        for(int k = 0; k < idsArray.length; k++) {
                            map.put(k, idsArray[k]);
                        }
                    }

                    // drop every cached city entry whose code is a deleted id
                    int total = map.size();
                    for (String delCityId : delCityIds) {
                        for (int k = 0; k < total; k++) {
                            String cityEntry = (String) map.get(k);
                            // Matching on the code plus "<->" keeps code 1 from also removing an
                            // entry with code 12.
                            if (cityEntry != null && cityEntry.startsWith(delCityId + "<->")) {
                                map.remove(k);
                            }
                        }
                    }

                    for (Object cityEntry : map.values()) {
                        buffer.append(cityEntry);
                        buffer.append("<item>");
                    }

                    // The remaining entries are rebuilt and committed at once; for example, cached
                    // "1<->A<->a<item>2<->B<->b<item>" with del="1" becomes "2<->B<->b<item>".
                    prefsEditor.putString("citys", buffer.toString()).commit();
                    buffer.delete(0, buffer.length());
                }
            }
        }
        if ("city".equals(localName)) {
            city = new City();
            for (int i = 0; i < attributes.getLength(); i++) {
                attrName = attributes.getLocalName(i);
                attrValue = attributes.getValue(attrName);
                if ("code".equals(attrName)) {
                    city.setCode(attrValue);
                }
                if ("name".equals(attrName)) {
                    city.setName(attrValue);
                }
                if ("py".equals(attrName)) {
                    city.setPinyin(attrValue);
                }
            }
            // Cities accumulate in the list that is created when citys starts, and are serialized
            // when citys closes.
            cities.add(city);
        }
        if ("qs".equals(localName)) {
            inQs = true;
        }
        if ("os".equals(localName)) {
            inOs = true;
        }
        if ("ts".equals(localName)) {
            inTs = true;
        }
        if ("item".equals(localName)) {
            // Inside ulogins, each item is saved directly through UnionLoginDao; elsewhere, only
            // items within qs, os or ts add to the buffer.
            if (inUnionLogins) {
                UnionLogin unionLogin = new UnionLogin(attributes);
                UnionLoginDao.getInstance().save(unionLogin);
            } else {
                for (int i = 0; i < attributes.getLength(); i++) {
                    attrName = attributes.getLocalName(i);
                    attrValue = attributes.getValue(attrName);
                    if (inQs || inOs || inTs) {
                        // Pieces are appended in attribute order, so the stored id<->name<item>
                        // shape depends on id coming before name in the tag.
                        if ("id".equals(attrName)) {
                            buffer.append(attrValue).append("<->");
                        }
                        if ("name".equals(attrName)) {
                            buffer.append(attrValue).append("<item>");
                        }

                    }
                }

            }
        }
        if ("ulogins".equals(localName)) {
            inUnionLogins = true;
            // All stored union logins are deleted when ulogins starts, so the saved set is
            // replaced by this reply's items.
            UnionLoginDao.getInstance().deleteAll();
        }
    }
}
