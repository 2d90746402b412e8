/*
 * Gives one instance access to the category table. query maps each row of the built SELECT to a
 * Category, and save inserts or replaces rows by the unique id index.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDao extends BaseDao {

	private static CategoryDao instance;

	private CategoryDao() {
	}

	public static CategoryDao getInstance() {
		if (instance == null) {
			instance = new CategoryDao();
		}

		return instance;
	}

	@Override
	protected String getTableName() {
		return "category";
	}

	@Override
	public List<Category> query(String[] columns, String[] args, String limit) {
		List<Category> list = new ArrayList<Category>();
		// The limit argument fills buildQuery's orderBy slot, so it is appended as-is after the
		// WHERE clause; null or empty sorts by _id.
		String where = buildQuery(QueryType.SELECT, columns, limit);
		Cursor c = rawQuery(where, args);
		while (c.moveToNext()) {
			Category c2 = new Category(c);
			list.add(c2);
		}
		c.close();
		return list;

	}

	@Override
	public void save(BaseEntity c) {
		super.upsert(c, null, null);
	}

}
