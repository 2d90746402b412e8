/*
 * Parses a goods-info reply into a GoodsInfoResponse by tracking which section is open. The flags
 * inModels, inDeliveryTime and inInventory are set when models, deliverytime or inventory starts,
 * and cleared when it ends. This lets the same item element become a Model, a Deliverytime or an
 * Inventory, depending on its enclosing section. child elements are added to the current model's
 * children. When resp closes, the three lists are stored as the response's tag, model and image
 * lists.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.UserAddress;
import com.elreza.entity.Child;
import com.elreza.entity.Deliverytime;
import com.elreza.entity.Inventory;
import com.elreza.entity.Model;
import com.elreza.response.GoodsInfoResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GoodsInfoHandler extends BaseResponseHandler {

    private List models;
    private boolean inModels;
    private List deliveryTimes;
    private boolean inDeliveryTime;
    private List inventories;
    private boolean inInventory;
    private List children;
    private Model model;

    public GoodsInfoHandler(Context context) {
        super(context);
        response = new GoodsInfoResponse();
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        // A list whose section never appeared is stored as null, or as the list from an earlier
        // section if one existed.
        if ("resp".equals(localName)) {
            ((GoodsInfoResponse)response).setTagList(deliveryTimes);
            ((GoodsInfoResponse)response).setModelList(models);
            ((GoodsInfoResponse)response).setImageList(inventories);
        }
        if ("models".equals(localName)) {
            inModels = false;
        }
        if ("inventory".equals(localName)) {
            inInventory = false;
        }
        if ("deliverytime".equals(localName)) {
            inDeliveryTime = false;
        }
        // A model is added only when its item closes, after all of its child elements have been
        // collected into children.
        if ("item".equals(localName) && inModels) {
            model.setItems(children);
            models.add(model);
        }
    }

    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("address".equals(localName)) {
            ((GoodsInfoResponse)response).setAddress(new UserAddress(attributes));
        }
        if ("models".equals(localName)) {
            inModels = true;
            models = new ArrayList();
        }
        // Each flag is tested independently, so an item matches every section flag that is set at
        // that moment.
        if ("item".equals(localName)) {
            if (inModels) {
                model = new Model(attributes);
                children = new ArrayList();
            }
            if (inDeliveryTime) {
                deliveryTimes.add(new Deliverytime(attributes));
            }
            if (inInventory) {
                inventories.add(new Inventory(attributes));
            }
        }
        if ("child".equals(localName)) {
            children.add(new Child(attributes));
        }
        if ("inventory".equals(localName)) {
            inInventory = true;
            inventories = new ArrayList();
        }
        if ("deliverytime".equals(localName)) {
            inDeliveryTime = true;
            deliveryTimes = new ArrayList();
        }
    }
}
