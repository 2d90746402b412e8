/*
 * Stores messages in the message table through a lazily created singleton, keeping the read flag
 * sticky across saves and listing all messages with the highest _id first.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Message;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao extends BaseDao {

    private static MessageDao instance;

    private MessageDao() {}

    public static MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "message";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List list = new ArrayList();
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy), value);
        while (cursor.moveToNext()) {
            list.add(new Message(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(BaseEntity entity) {
        if (entity != null) {
            // The stored copy is looked up by id so that a message already marked read is not
            // turned back to unread by a newer copy; a saved read flag is only ever raised here,
            // never cleared.
            List existList = queryWhere(new String[] { "id" }, new String[] { ((Message) entity).getId() });
            if (existList.size() > 0) {
                boolean isRead = ((Message) existList.get(0)).isRead();
                if (isRead) {
                    ((Message) entity).setRead(isRead);
                }
            }
        }
        // Upsert is keyed on the message id.
        super.upsert(entity, new String[] { "id" }, new String[] { ((Message) entity).getId() });
    }

    @Override
    public List queryAll() {
        // Null field and value give an unfiltered select, ordered by descending _id.
        return query(null, null, "ORDER BY _id DESC");
    }

}
