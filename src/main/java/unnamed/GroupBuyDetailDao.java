/*
 * Loads group-buy details from the groupbuydetail table and, for each row, attaches related
 * entries from the tcgb table and vendor rows from the vendor table, all looked up by the detail's
 * group-buy id. Saves upsert keyed on id, sttype and foreignkey together.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Vendor;

import java.util.ArrayList;
import java.util.List;

public final class GroupBuyDetailDao extends BaseDao {

    private static GroupBuyDetailDao instance;

    private GroupBuyDetailDao() {
    }

    public static GroupBuyDetailDao getInstance() {
        if (instance == null) {
            instance = new GroupBuyDetailDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "groupbuydetail";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy), value);
        while (cursor.moveToNext()) {
            GroupBuyDetail detail = new GroupBuyDetail(cursor);
            // Related entries are those whose curid equals this detail's group-buy id; each detail
            // row triggers three further queries, so ten details mean thirty extra lookups.
            List rl = TcgbDao.getInstance().query(new String[] { "curid" },
                    new String[] { detail.getGroupBuyId() }, null);
            detail.setRelatedGroupBuys(rl);
            // Vendors with nearest = 0 become other details only when more than one is found; a
            // single one is not attached.
            List dl = VendorDao.getInstance().query(new String[] { "id", "nearest" },
                    new String[] { detail.getGroupBuyId(), "0" }, null);
            if (dl != null && dl.size() > 1) {
                detail.setOtherDetails(dl);
            }
            // Only the first vendor with nearest = 1 is set; any others are ignored.
            List vl = VendorDao.getInstance().query(new String[] { "id", "nearest" },
                    new String[] { detail.getGroupBuyId(), "1" }, null);
            if (vl != null && vl.size() > 0) {
                detail.setVendor((Vendor) vl.get(0));
            }
            list.add(detail);
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        // A null entity writes nothing; any other entity must be a GroupBuyDetail or the casts
        // throw.
        if (entity != null) {
            super.upsert(entity, 
                    new String[] { "id", "sttype", "foreignkey" }, 
                    new String[] { ((GroupBuyDetail) entity).getGroupBuyId(), 
                    		((GroupBuyDetail) entity).getStType(), 
                    		((GroupBuyDetail) entity).getForeignKey() });
        }
    }
}
