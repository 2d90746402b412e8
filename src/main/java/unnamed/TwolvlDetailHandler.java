/*
 * Parses a two-level detail reply into a TwolvldetailResponse and saves the text of the c element
 * as an HTML file. Start tags create objects and lists: gb creates the detail and its info list,
 * info a TwolvlInfo with its item list, item a TwolvlInfoItem, and imgs a thumbnail list that img
 * entries fill. End tags attach them upward: imgs to the current item, item to the info's items,
 * info to the infos list, and that list to the detail when gb closes. When resp closes, the detail
 * is stored on the response.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.Thumimg;
import com.elreza.entity.TwolvlInfo;
import com.elreza.entity.TwolvlInfoItem;
import com.elreza.entity.Twolvldetail;
import com.elreza.response.TwolvldetailResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TwolvlDetailHandler extends BaseResponseHandler {

    private StringBuffer content;
    private boolean inContent;
    private String htmlName;
    public TwolvlDetailHandler(Context context, String s) {
        super(context);
        response = new TwolvldetailResponse();
        htmlName = s;
    }

    private String trimSpaces(String s) {
        // Matches any whitespace character, so callers can tell whether a chunk of text has
        // anything visible.
        Matcher matcher = Pattern.compile("\\s|\\r|\\n|\\t").matcher(s);
        return matcher.replaceAll("").trim();
    }
    private Twolvldetail detail;
    private TwolvlInfo info;
    private TwolvlInfoItem infoItem;
    private List infos;
    private List infoItems;
    private List thumbs;
    private boolean inInfo;
    private boolean inImgs;
    public void characters(char ach[], int start, int length) throws SAXException {
        String s = new String(ach, start, length);
        // Chunks made only of whitespace are dropped, so formatting between tags never reaches the
        // saved HTML; a chunk with visible text keeps its own spacing.
        if (!trimSpaces(s).equals("")) {
            if (inContent) {
                content.append(s);
            }

            super.characters(ach, start, length);
        }
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if ("resp".equals(localName)) {
            ((TwolvldetailResponse)response).setDetail(detail);
        }
        if ("c".equals(localName)) {
            inContent = false;
            try {
                // The buffered text is written as UTF-8 to htmlName plus ".html" under ".img"
                // through FileStorage. A save failure is ignored and parsing continues.
                FileStorage.getInstance().saveFile(context, ".img", htmlName + ".html", content.toString().getBytes("utf-8"));
            } catch (Exception exception) {
                ;
            }
        }
        if ("info".equals(localName)) {
            inInfo = false;
            info.setList(infoItems);
            infos.add(info);
        }
        if ("imgs".equals(localName)) {
            inImgs = false;
            infoItem.setList(thumbs);
        }
        if ("item".equals(localName)) {
            infoItems.add(infoItem);
        }
        if ("gb".equals(localName)) {
            detail.setList(infos);
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("c".equals(localName)) {
            inContent = true;
            content = new StringBuffer();
        }
        if ("gb".equals(localName)) {
            detail = new Twolvldetail();
            infos = new ArrayList();
        }
        if ("info".equals(localName)) {
            info = new TwolvlInfo(attributes);
            inInfo = true;
            infoItems = new ArrayList();
        }
        if ("item".equals(localName)) {
            infoItem = new TwolvlInfoItem(attributes);
        }
        if ("imgs".equals(localName)) {
            inImgs = true;
            thumbs = new ArrayList();
        }
        if ("img".equals(localName) && inImgs) {
            Thumimg thumimg = new Thumimg(attributes);
            thumbs.add(thumimg);
        }
    }
}
