/*
 * ArrayAdapter over a VendorItem array, which it also keeps in items; each row shows the item's
 * toString.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public class VendorArrayAdapter extends ArrayAdapter {

    final VendorItem items[];

    public VendorArrayAdapter(Context context, int i, VendorItem vendorItems[]) {
        super(context, i, vendorItems);
        items = vendorItems;
    }
}
