/*
 * Keeps a single-column table of favourite goods ids behind a lazily created singleton: insertId
 * adds an id, deleteId removes it, hasId tests for it, and query returns the ids as plain strings
 * rather than entities.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteGoodsIdDao extends BaseDao {

    private static FavoriteGoodsIdDao instance;

    private FavoriteGoodsIdDao() {}

    public static FavoriteGoodsIdDao getInstance() {
        if (instance == null) {
            instance = new FavoriteGoodsIdDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "favoritegoodsid";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List result = new ArrayList();
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy),
                value);
        while (cursor.moveToNext()) {
            // The index is looked up on every row; if the result has no id column, rows are
            // skipped and the list stays empty.
            int idIndex = cursor.getColumnIndex("id");
            if (idIndex > -1) {
                result.add(cursor.getString(idIndex));
            }
        }
        cursor.close();
        return result;
    }

    @Override
    public void save(BaseEntity entity) {
        // use "insertId" method to save.
    }
    
    public void insertId(String id) {
        StringBuffer sql = new StringBuffer();
        // INSERT OR REPLACE replaces the clashing row instead of failing when the insert breaks a
        // uniqueness constraint; the id is bound as a parameter, not spliced into the SQL.
        sql.append("INSERT OR REPLACE INTO ")
        .append(getTableName())
        .append(" (id) VALUES (")
        .append("?")
        .append(")");
        execSql(sql.toString(), new String[] { id });
    }
    
    public void deleteId(String id) {
        delete(new String[] { "id" }, new String[] { id });
    }
    
    public boolean hasId(String id) {
        // True when countRows finds at least one row holding this id.
        return countRows(new String[] { "id" }, new String[] { id }) > 0;
    }
}
