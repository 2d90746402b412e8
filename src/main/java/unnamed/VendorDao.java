/*
 * Maps the vendor table to Vendor entities via a lazily created singleton; GroupBuyDetailDao
 * queries it by id and the nearest flag to choose a detail's vendor and its alternatives.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Vendor;

import java.util.ArrayList;
import java.util.List;

public final class VendorDao extends BaseDao {

    private static VendorDao instance;

    private VendorDao() {
    }

    public static VendorDao getInstance() {
        if (instance == null) {
            instance = new VendorDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "vendor";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy), value);
        while (cursor.moveToNext()) {
            list.add(new Vendor(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        // No key columns are passed to upsert, so deciding what counts as an existing row is left
        // to BaseDao.
        super.upsert(entity, null, null);
    }
}
