/*
 * Pairs a vendor with a remark and stores a null remark as an empty string. toString returns the
 * vendor's own string, which an ArrayAdapter shows as the row text.
 */
package unnamed;

import com.elreza.entity.Vendor;

public class VendorItem {

    public String remark;
    public Vendor vendor;

    public VendorItem(Vendor vendor1, String s) {
        vendor = vendor1;
        String s1;
        if (s == null) {
            s1 = "";
        } else {
            s1 = s;
        }
        remark = s1;
    }

    public String toString() {
        return vendor.toString();
    }
}
