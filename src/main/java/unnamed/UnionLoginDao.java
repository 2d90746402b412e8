/*
 * Maps the unionlogin table to UnionLogin entities through a lazily created singleton: query
 * builds a select from its field, value and order arguments and converts each row, and save passes
 * the entity to upsert with no key columns.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.UnionLogin;

import java.util.ArrayList;
import java.util.List;

public final class UnionLoginDao extends BaseDao {

    private static UnionLoginDao instance;

    private UnionLoginDao() {
    }

    public static UnionLoginDao getInstance() {
        if (instance == null) {
            instance = new UnionLoginDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "unionlogin";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        // All rows are copied into the list and the cursor closed before returning.
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy),
                value);
        while (cursor.moveToNext()) {
            list.add(new UnionLogin(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        super.upsert(entity, null, null);
    }
}
