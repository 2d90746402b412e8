/*
 * Builds SQL text for one table, named by the subclass, and runs it on the single static
 * DatabaseHelper.database connection. Subclasses supply getTableName, query and save. The shared
 * code supplies counting, deleting, upserting and the query builders that query implementations
 * call. initialize must run before any other call, because every statement goes through that
 * static field, which open2 fills. Match values are bound as ? placeholders, one for each column,
 * in the order of the args array.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.elreza.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 所有dao的基类
 *		使用单例，方便外部模块调用
 * 
 */
public abstract class BaseDao {

	/**
	 * 表名 
	 */
	protected abstract String getTableName();
	
	
	/**
	 * 通过条件查询对应的表数据
	 */
	public abstract List query(String[] columns,String[] args,String limit);

	public abstract void save(BaseEntity entity);
	
	/**
	 * 插入或更新操作
	 * 
	 * @param entity
	 * @param columns
	 * @param args
	 */
	@SuppressWarnings("unchecked")
	protected void upsert(BaseEntity entity,String[] columns,String[] args) {
		// A null entity does nothing. When columns is null or empty, count stays 0, so the INSERT
		// OR REPLACE branch runs.
		if (entity != null) {
			StringBuffer sb = new StringBuffer();
			int count = 0;
			if (columns != null && columns.length > 0) {
				count = countRows(columns, args);
			}
			ContentValues cv = entity.toContentValues();
			List<String> bindArgs = new ArrayList<String>();
			// Each key and its bind value are appended in the same pass over the ContentValues, so
			// every ? lines up with its value in whatever order the set yields them. Booleans
			// become "1" or "0", and nulls become empty strings.
			if (count > 0) {
				sb.append("UPDATE ").append(getTableName()).append(" SET ");
				int index = 0;
				Iterator<Entry<String, Object>> iterator = cv.valueSet().iterator();
				while (iterator.hasNext()) {
					sb.append(index > 0 ? "," : "");
					Entry<String, Object> next = iterator.next();
					String key = next.getKey();
					Object object = cv.get(key);
					if (object instanceof Boolean) {
						Boolean bool = (Boolean) object;
						bindArgs.add(bool ? "1" : "0");
					} else {
						bindArgs.add(object == null ? "" : object.toString());
					}
					sb.append(key)
					.append("=?");
					index++;
				}
				// args needs at least one entry for each match column; these values are bound
				// after the SET values. Example: values {name:"a"}, columns {"id"}, args {"7"}
				// give UPDATE t SET name=? WHERE id=? with the bindings ["a","7"].
				sb.append(" WHERE ");
				int index2 = 0;
				for (String arg : columns) {
					sb.append(index2 > 0 ? " and " : "");
					sb.append(arg).append("=?");
					bindArgs.add(args[index2]);
					index2++;
				}
			} else {
				// A row that clashes with one of the table's unique indexes replaces the stored
				// row instead of being added beside it.
				sb.append("INSERT OR REPLACE INTO ").append(getTableName());
				sb.append(" (");
				StringBuffer sb2 = new StringBuffer();
				int index = 0;
				Iterator<Entry<String, Object>> iterator = cv.valueSet().iterator();
				while (iterator.hasNext()) {
					sb.append(index > 0 ? "," : "");
					Entry<String, Object> next = iterator.next();
					String key = next.getKey();
					sb.append(key);
					sb2.append(index > 0 ? "," : "");
					Object object = cv.get(key);
					sb2.append("?");
					if (object instanceof Boolean) {
						Boolean bool = (Boolean) object;
						bindArgs.add(bool ? "1" : "0");
					} else {
						bindArgs.add(object == null ? "" : object.toString());
					}
					index++;
				}
				sb.append(") VALUES (").append(sb2.toString()).append(")");
			}
			execSql(sb.toString(), bindArgs.toArray());
		}
	}
	
	/**
	 * 计算符合条件的条数
	 */
	public int countRows(String[] columns, String[] args) {
		String sql = buildQuery(QueryType.SELECT_COUNT, columns, null);
		Cursor cursor = rawQuery(sql, args);
		// COUNT(*) always yields exactly one row, so the cursor is advanced once without checking
		// the result.
		cursor.moveToNext();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}
	
	/**
	 * 通过rawQuery链接数据库
	 */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return DatabaseHelper.database.rawQuery(sql, selectionArgs);
	}

	/**
	 * 重写sql语句
	 * @param queryType 查询定义
	 * @param columns  列
	 * @param orderBy  
	 */
	protected String buildQuery(QueryType queryType, String[] columns, String orderBy) {
		// Only SELECT gets an ordering. orderBy is appended as-is after a space, so it must carry
		// its own ORDER BY keyword; null or empty falls back to _id ascending. Example: a SELECT
		// on sitem with {"topicid","id"} gives SELECT * FROM sitem WHERE topicid IN (?) AND id IN
		// (?) ORDER BY _id ASC.
		StringBuffer sb = new StringBuffer();
		if (queryType == QueryType.SELECT)
			sb.append("SELECT * FROM ");
		if (queryType == QueryType.SELECT_COUNT)
			sb.append("SELECT COUNT(*) FROM ");
		if (queryType == QueryType.DELETE)
			sb.append("DELETE FROM ");
		sb.append(getTableName());

		sb.append(buildWhereClause(columns));
		if (queryType == QueryType.SELECT) {
			if (!TextUtils.isEmpty(orderBy)) {
				sb.append(" " + orderBy);
			} else {
				sb.append(" ORDER BY _id ASC");
			}
		}
		return sb.toString();
	}
	
	protected String buildWhereClause(String[] columns) {
		StringBuffer sb = new StringBuffer();
		if (columns != null && columns.length > 0) {
			int i = 0;
			for (String column : columns) {
				// Each column gets a single placeholder, so IN (?) acts as an equality test. Null
				// or empty columns produce no WHERE clause.
				sb.append(i > 0 ? " AND " : " WHERE ");
				sb.append(column + " IN (");
				sb.append("?");
				sb.append(")");
				i++;
			}
		}
		return sb.toString();
	}
	
	public void execSql(String sql,Object[] bindArgs){
		DatabaseHelper.database.execSQL(sql,bindArgs);
	}
	
	public void deleteAll(){
		String[] columns = null;
		// SQLiteDatabase.execSQL rejects a null bind array, so an empty one is passed along with
		// the bare DELETE FROM table.
		String[] args = new String[0];
		this.delete(columns, args);
	}
	
	public void delete(String[] columns,String[] args){
		String sql = buildQuery(QueryType.DELETE,columns,null);
		execSql(sql,args);
	}
	
	public List queryAll(){
		return query(null,null,null);
	}
	
	public List queryWhere(String[] columns,String[] args){
		return this.query(columns, args, null);
	}
	
	public static void beginTransaction() { // 开启一个数据库事务
		DatabaseHelper.database.beginTransaction();
	}
	
	public static void endTransaction() { // 提交一个数据库事务
		// Every transaction is marked successful before it ends, so all work done since
		// beginTransaction is committed.
		DatabaseHelper.database.setTransactionSuccessful();
		DatabaseHelper.database.endTransaction();
	}
	
	private static SharedPreferences preferences;

	public static void initialize(Context context) {
		DatabaseHelper.open2(context);
		preferences = context.getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);
	}
}
