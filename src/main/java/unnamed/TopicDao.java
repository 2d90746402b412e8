/*
 * Maps the topic table to Topic entities through a lazily created singleton: queries build a
 * select from the field, value and order arguments and turn each row into a Topic, and saves hand
 * the entity straight to upsert.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Topic;

import java.util.ArrayList;
import java.util.List;

public final class TopicDao extends BaseDao {

    private static TopicDao instance;

    private TopicDao() {
    }

    public static TopicDao getInstance() {
        if (instance == null) {
            instance = new TopicDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "topic";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        // field and value must line up one to one, since buildQuery and rawQuery receive them as
        // matching arrays.
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy),
                value);
        while (cursor.moveToNext()) {
            list.add(new Topic(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        super.upsert(entity, null, null);
    }
}
