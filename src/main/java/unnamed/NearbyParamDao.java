/*
 * Reads and writes the nearbyparam table through a lazily created singleton, sorting rows into
 * channels, districts, sub-districts, items and labels by which of tc, td and pid are null or
 * empty. Unlike the choice table, the channel, district and sub-district lookups keep only rows
 * whose isshortcut is '0', and deleteAll removes only rows without a city. Channel, district and
 * label entities are handed this DAO through setDao.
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

public final class NearbyParamDao extends ChannelParamDao {

    private static NearbyParamDao instance;

    private NearbyParamDao() {
    }

    public static NearbyParamDao getInstance() {
        if (instance == null) {
            instance = new NearbyParamDao();
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        return "nearbyparam";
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
        // No key columns are given, so row matching is left to BaseDao.
        super.upsert(entity, null, null);
    }

    @Override
    public List getItems(String pid) {
        List list = new ArrayList();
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
    public void deleteAll() {
        // Only rows whose city is NULL or '' are deleted; a row whose city holds any text is kept.
        execSql("DELETE FROM " + getTableName() +
                " WHERE city IS NULL OR city=''", new String[0]);
    }

    @Override
    public List getChannels() {
        List result = new ArrayList();
        // isshortcut is compared with the text '0', so rows whose isshortcut is NULL are left out
        // along with any other value.
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where isshortcut='0' and tc not null and pid is null",
                new String[0]);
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
        // Same isshortcut filter as getChannels, applied to top-level district rows (td set, pid
        // null).
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where isshortcut='0' and td not null and pid is null",
                new String[0]);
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
        // No isshortcut filter here; rows sharing a getLabel() value overwrite earlier ones in the
        // map.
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
                + " where isshortcut='0' and td not null and pid=?",
                new String[] { pid == null ? "" : pid });
        while (cursor.moveToNext()) {
            result.add(new SubDistrict(cursor));
        }
        cursor.close();
        return result;
    }
}
