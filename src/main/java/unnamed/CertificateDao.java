/*
 * Reads certificate rows and attaches to each the first groupbuydetail row whose foreignkey equals
 * the certificate id. save writes through upsert as an insert or replace.
 */
package unnamed;

import android.database.Cursor;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.Certificate;
import com.elreza.entity.GroupBuyDetail;

import java.util.ArrayList;
import java.util.List;

public final class CertificateDao extends BaseDao {

	private static CertificateDao instance;

	private CertificateDao() {
	}

	public static CertificateDao getInstance() {
		if (instance == null) {
			instance = new CertificateDao();
		}

		return instance;
	}

	@Override
	protected String getTableName() {
		return "certificate";
	}

	@Override
	public List<Certificate> query(String[] columns, String[] args, String limit) {
		List<Certificate> list = new ArrayList<Certificate>();
		String where = buildQuery(QueryType.SELECT, columns, limit);
		Cursor c = rawQuery(where, args);
		while (c.moveToNext()) {
			Certificate c2 = new Certificate(c);
			// One extra query runs for each certificate while the outer cursor stays open. When
			// several rows match, the one with the lowest _id is used, because queryWhere sorts by
			// _id ascending.
			List<GroupBuyDetail> queryWhere = GroupBuyDetailDao.getInstance().queryWhere(new String[]{"foreignkey"},new String[]{c2.getId()});
			if(queryWhere.size()>0){
				c2.setGroupBuyDetail(queryWhere.get(0));
			}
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
