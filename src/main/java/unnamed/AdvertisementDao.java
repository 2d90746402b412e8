/*
 * Reads and writes rows of the advertisement table through the shared BaseDao helpers, using one
 * lazily created instance. query turns every cursor row into an Advertisement, and save hands an
 * entity to upsert.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.Advertisement;
import com.elreza.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public final class AdvertisementDao extends BaseDao{

	private static AdvertisementDao instance;
	
	private AdvertisementDao(){}
	
	public static AdvertisementDao getInstance() {
		if (instance == null) {
			instance = new AdvertisementDao();
		}
		return instance;
	}

	@Override
	protected String getTableName() {
		return "advertisement";
	}

	@Override
	public List<Advertisement> query(String[] columns, String[] args, String limit) {
		List<Advertisement> list = new ArrayList<Advertisement>();
		// A null order makes buildQuery append ORDER BY _id ASC, so rows come back in _id order.
		String sql = buildQuery(QueryType.SELECT, columns, null);
		Cursor cursor = this.rawQuery(sql, args);
		while(cursor.moveToNext()){
			Advertisement advertisement = new Advertisement(cursor);
			list.add(advertisement);
		}
		cursor.close();
		return list;
	}

	@Override
	public void save(BaseEntity entity) {
		// With no match columns, upsert skips the count and always issues INSERT OR REPLACE, so a
		// saved row with the same cn and type as a stored one replaces it.
		this.upsert(entity, null, null);
	}

}
