/*
 * Shared base for the parameter-table DAOs: subclasses name the table and supply the channel,
 * district, label, item and sub-district lookups, while sort options are read here directly.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ChannelParamDao extends BaseDao {

    /**
     * The implementations shown return rows whose pid equals the given value.
     */
    public abstract List getItems(String pid);

    public abstract List getChannels();

    public abstract List getDistricts();

    public abstract Map getChannelLabels();

    public abstract List getSubDistricts(String id);

    /**
     * 排序项：tc、td、pid 均为空的记录
     */
    public List getSorts() {
        List result = new ArrayList();
        Cursor cursor = rawQuery("select * from " + getTableName()
                + " where tc is null and td is null and pid is null",
                new String[0]);
        while (cursor.moveToNext()) {
            // Every matching row becomes a Sort built from the cursor's current position.
            result.add(new Sort(cursor));
        }
        cursor.close();
        return result;
    }

}
