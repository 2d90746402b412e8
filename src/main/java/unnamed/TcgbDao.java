/*
 * Maps the tcgb table to Tcgb entities through a lazily created singleton; GroupBuyDetailDao
 * queries it by curid to fill in each detail's related group buys.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Tcgb;

import java.util.ArrayList;
import java.util.List;

public final class TcgbDao extends BaseDao {

    private static TcgbDao instance;

    private TcgbDao() {
    }

    public static TcgbDao getInstance() {
        if (instance == null) {
            instance = new TcgbDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "tcgb";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        // The cursor is read to the end and closed before returning.
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy), value);
        while (cursor.moveToNext()) {
            list.add(new Tcgb(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        // No key columns are passed to upsert, so matching an existing row is up to BaseDao.
        super.upsert(entity, null, null);
    }
}
