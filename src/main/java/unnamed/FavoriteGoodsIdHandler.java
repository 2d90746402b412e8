/*
 * Refreshes the stored favorite goods ids from a FavoriteGoodsIdResponse when the resp element
 * closes.
 */
package unnamed;

import android.content.Context;

import com.elreza.response.FavoriteGoodsIdResponse;

import org.xml.sax.SAXException;

public class FavoriteGoodsIdHandler extends BaseResponseHandler {

    public FavoriteGoodsIdHandler(Context context) {
        super(context);
        response = new FavoriteGoodsIdResponse();
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if ("resp".equals(localName)) {
            String ids = ((FavoriteGoodsIdResponse)response).getGoodsIds();
            // The ids arrive as one comma-separated string; for example, "3,7" inserts "3" and
            // "7". Old rows are deleted first only when ret is "0"; otherwise the new ids are
            // added alongside the old ones.
            String[] idsArray = ids.split(",");
            // clean db
            if ("0".equals(response.getRet())) {
                FavoriteGoodsIdDao.getInstance().deleteAll();
            }
            // insert goods ids
            if (idsArray != null && idsArray.length > 0) {
                for (String gid : idsArray) {
                    FavoriteGoodsIdDao.getInstance().insertId(gid);
                }
            }
        }
    }
}
