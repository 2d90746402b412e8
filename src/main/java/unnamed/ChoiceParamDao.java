/*
 * Reads and writes the choiceparam table through a lazily created singleton, sorting its rows into
 * channels, districts, sub-districts, items and labels purely by which of the tc, td and pid
 * columns are null or empty. Channel, district and label entities are handed this DAO through
 * setDao as they are built. Generic queries map every row to ShortcutChannel, and saves upsert
 * with no key columns.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Channel;
import com.elreza.entity.ChannelLable;
import com.elreza.entity.District;
import com.elreza.entity.Item;
import com.elreza.entity.ShortcutChannel;
import com.elreza.entity.SubDistrict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChoiceParamDao extends ChannelParamDao {

    private static ChoiceParamDao instance;

    private ChoiceParamDao() {
    }

    public static ChoiceParamDao getInstance() {
        // The instance is built on the first call and the same one is returned afterwards.
        if (instance == null) {
            instance = new ChoiceParamDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "choiceparam";
    }

    @Override
    public List query(String[] field, String[] value, String orderBy) {
        List result = new ArrayList();
        Cursor cursor = rawQuery(buildQuery(QueryType.SELECT, field, orderBy),
                value);
        while (cursor.moveToNext()) {
            result.add(new ShortcutChannel(cursor));
        }
        cursor.close();
        return result;
    }

    @Override
    public void save(BaseEntity entity) {
        // Null key arrays are handed to upsert, so deciding whether a row already exists is left
        // to BaseDao.
        super.upsert(entity, null, null);
    }

    @Override
    public List getItems(String pid) {
        List list = new ArrayList();
        // A null pid is bound as the empty string, so getItems(null) returns the same rows
        // getChannelLabels reads (tc and td null, pid ''), but as Item objects.
        Cursor cursor = rawQuery(
                "select * from " + getTableName()
                        + " where tc is null and td is null and pid=?",
                new String[] { pid == null ? "" : pid });
        while (cursor.moveToNext()) {
            list.add(new Item(cursor));
        }
        cursor.close();
        return list;
    }

    @Override
    public List getChannels() {
        List result = new ArrayList();
        // Top-level channels: tc is set and pid is null; td is not checked.
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where tc not null and pid is null", new String[0]);
        while (cursor.moveToNext()) {
            Channel place = new Channel(cursor);
            place.setDao(getInstance());
            result.add(place);
        }
        cursor.close();
        return result;
    }

    @Override
    public List getDistricts() {
        List list = new ArrayList();
        // Top-level districts: td is set and pid is null.
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where td not null and pid is null", new String[0]);
        while (cursor.moveToNext()) {
            District d = new District(cursor);
            d.setDao(getInstance());
            list.add(d);
        }
        cursor.close();
        return list;
    }

    @Override
    public Map getChannelLabels() {
        Map result = new HashMap();
        // Labels are keyed by getLabel(); when two rows share a label, the later row replaces the
        // earlier one in the map.
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where tc is null and td is null and pid=''",
                new String[0]);

        while (cursor.moveToNext()) {
            ChannelLable placeChannelLabel = new ChannelLable(cursor);
            placeChannelLabel.setDao(getInstance());
            result.put(placeChannelLabel.getLabel(), placeChannelLabel);
        }
        cursor.close();
        return result;
    }

    @Override
    public List getSubDistricts(String pid) {
        List result = new ArrayList();
        Cursor cursor = rawQuery(
                "select * from " + getTableName()
                        + " where td not null and pid=?",
                new String[] { pid == null ? "" : pid });
        while (cursor.moveToNext()) {
            result.add(new SubDistrict(cursor));
        }
        cursor.close();
        return result;
    }
}
