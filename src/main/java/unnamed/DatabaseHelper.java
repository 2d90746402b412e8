/*
 * Opens and builds the schema of the single SQLite database that the DAOs share through the static
 * database field. open2 reads the schema version from shared preferences before building the
 * helper, because the constructor passes that version to SQLiteOpenHelper. getWritableDatabase
 * then calls onCreate for a new file or onUpgrade for an older version. Both paths lead to
 * upgradeSchema, which drops and rebuilds every table when the old version is lower, then loads
 * shortcut channels from an asset. Triggers carry deletions from parent rows to dependent rows in
 * other tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

final class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * The version is read by open2 before the helper is built, with a default of 8. A stored
	 * number above the file's version rebuilds every table on the next open.
	 */
	private static int version;

	static SQLiteDatabase database;
	private Context context;

	private DatabaseHelper(Context context) {
		super(context, "wowo.db", null, version);
		this.context = context;
	}
	
	public static void open2(Context context) {
		// The database opens only once per process; later calls keep the existing connection even
		// if the stored version has changed.
		if (database == null) {
			//用其中的版本来确保更新整个数据库
			version = context.getSharedPreferences("wowoPrefs",
					Context.MODE_PRIVATE).getInt("database_version",
					8);
			database = new DatabaseHelper(context).getWritableDatabase();
		}
	}
	
	private void upgradeSchema(SQLiteDatabase db, int oldv, int newv) {
		// The field is set first because open2 assigns it only after getWritableDatabase returns.
		// Code run during this callback that reaches the database through the static field would
		// otherwise find it null.
		database = db;
		
		// onCreate passes 0, and SQLiteOpenHelper calls onUpgrade only with a lower old version,
		// so both paths rebuild and all stored rows are lost. Each table is dropped before it is
		// recreated, so IF NOT EXISTS never keeps an old layout.
		if (oldv < version) {// 重建所有表
			db.execSQL("DROP TABLE IF EXISTS advertisement");
			db.execSQL("DROP INDEX IF EXISTS advertisement_index");
			db.execSQL("DROP TRIGGER IF EXISTS adverticement_groupbuydetail_cleanup");
			
			// The unique index on (cn,type) makes a save with the same pair replace the old row.
			// The trigger deletes groupbuydetail rows whose foreignkey equals the deleted cn.
			db.execSQL("CREATE TABLE IF NOT EXISTS advertisement (_id INTEGER PRIMARY KEY, type TEXT, cn TEXT, imgurl TEXT, showtime TEXT, backalt TEXT, desc TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS advertisement_index ON advertisement(cn,type)");
			db.execSQL("CREATE TRIGGER IF NOT EXISTS adverticement_groupbuydetail_cleanup " + 
					"BEFORE DELETE ON advertisement " + 
					"BEGIN " +
					"DELETE FROM groupbuydetail WHERE foreignkey = old.cn;" +
					"END");

			db.execSQL("DROP TABLE IF EXISTS category");
			db.execSQL("DROP INDEX IF EXISTS category_index");
			
			
			db.execSQL("CREATE TABLE IF NOT EXISTS category (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, icon TEXT, mapicon TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS category_index ON category(id)");

			db.execSQL("DROP TABLE IF EXISTS certificate");
			db.execSQL("DROP TRIGGER IF EXISTS certificate_groupbuydetail_cleanup");
			db.execSQL("DROP TRIGGER IF EXISTS certificate_vendor_cleanup");
			db.execSQL("CREATE TABLE IF NOT EXISTS certificate (_id INTEGER PRIMARY KEY, state TEXT, desc TEXT, orderid TEXT, deadline TEXT, qcode TEXT, dcode TEXT, paytime TEXT, city TEXT, id TEXT, qs TEXT)");
			// Deleting a certificate removes groupbuydetail rows keyed to its id and vendor rows
			// with the same id. The groupbuydetail deletions then fire that table's own triggers.
			db.execSQL("CREATE TRIGGER IF NOT EXISTS certificate_groupbuydetail_cleanup " + 
					"BEFORE DELETE ON certificate " +
					"BEGIN " + 
					"DELETE FROM groupbuydetail WHERE foreignkey = old.id;" +
					"END");
			
			db.execSQL("CREATE TRIGGER IF NOT EXISTS certificate_vendor_cleanup " +
					"BEFORE DELETE ON certificate " +
					"BEGIN " + 
					"DELETE FROM vendor WHERE id = old.id;" + 
					"END");
			
			db.execSQL("DROP TABLE IF EXISTS groupbuydetail");
			db.execSQL("DROP TRIGGER IF EXISTS groupbuydetail_tcgb_cleanup");
			db.execSQL("DROP TRIGGER IF EXISTS groupbuydetail_vendor_cleanup");
			// foreignkey links a row to an advertisement cn or a certificate id, and sttype links
			// it to a topic id. The cleanup triggers delete through these columns.
			db.execSQL("CREATE TABLE IF NOT EXISTS groupbuydetail (_id INTEGER PRIMARY KEY, foreignkey TEXT, sttype TEXT, id TEXT, mtitle TEXT, ltitle TEXT, smallimg TEXT, largeimg TEXT, url TEXT, buyurl TEXT, vendorname TEXT, vendorinfo TEXT, firstprice TEXT, price TEXT, discount TEXT, buyercount TEXT, closetime TEXT, groupstate TEXT, refoundrule TEXT, canbuy TEXT, dt TEXT, dtxy TEXT, cid TEXT, tc TEXT, wifilimgsuf TEXT, wifisimgsuf TEXT, xd TEXT, ny TEXT, city TEXT, pricetable TEXT, reminder TEXT, wusp TEXT, goodsurl TEXT, hasother BOOLEAN DEFAULT '0', pricetabledesc TEXT, stitle TEXT)");
			
			// Deleting a groupbuydetail row removes the tcgb rows whose curid equals its id and
			// the vendor rows whose id equals its id.
			db.execSQL("CREATE TRIGGER IF NOT EXISTS groupbuydetail_tcgb_cleanup " +
					"BEFORE DELETE ON groupbuydetail " + 
					"BEGIN " + 
					"DELETE FROM tcgb WHERE curid = old.id;" +
					"END");
			
			db.execSQL("CREATE TRIGGER IF NOT EXISTS groupbuydetail_vendor_cleanup " +
					"BEFORE DELETE ON groupbuydetail " + 
					"BEGIN " + 
					"DELETE FROM vendor WHERE id = old.id;" +
					"END");
			db.execSQL("DROP TABLE IF EXISTS sitem");
			db.execSQL("DROP INDEX IF EXISTS sitem_index");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS sitem (_id INTEGER PRIMARY KEY, topicid TEXT, id TEXT, name TEXT, gc TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS sitem_index ON sitem(topicid,id)");

			db.execSQL("DROP TABLE IF EXISTS topic");
			db.execSQL("DROP INDEX IF EXISTS topic_index");
			db.execSQL("DROP TRIGGER IF EXISTS topic_sitem_cleanup");
			db.execSQL("DROP TRIGGER IF EXISTS topic_groupbuydetail_cleanup");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS topic (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, icon TEXT, type TEXT, imgurl TEXT, kw TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS topic_index ON topic(id)");
			// Deleting a topic removes its sitem rows by topicid and its groupbuydetail rows by
			// sttype, and those deletions in turn clear the linked tcgb and vendor rows.
			db.execSQL("CREATE TRIGGER IF NOT EXISTS topic_sitem_cleanup " + 
					"BEFORE DELETE ON topic " +
					"BEGIN " +
					"DELETE FROM sitem WHERE topicid = old.id;" +
					"END");
			db.execSQL("CREATE TRIGGER IF NOT EXISTS topic_groupbuydetail_cleanup " + 
					"BEFORE DELETE ON topic " +
					"BEGIN " +
					"DELETE FROM groupbuydetail WHERE sttype = old.id;" +
					"END");
			db.execSQL("DROP TABLE IF EXISTS vendor");
			db.execSQL("DROP INDEX IF EXISTS vendor_index");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS vendor (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, addr TEXT, tel TEXT, dt TEXT, lo TEXT, la TEXT, businesshour TEXT, nearest BOOLEAN DEFAULT '0', district TEXT)");
			// nearest is part of the unique key, so the same vendor id and name can be stored once
			// for each nearest value.
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS vendor_index ON vendor(id,name,nearest)");
			
			db.execSQL("DROP TABLE IF EXISTS message");
			db.execSQL("CREATE TABLE IF NOT EXISTS message (_id INTEGER PRIMARY KEY, id TEXT, title TEXT, url TEXT, pushtime TEXT, isread BOOLEAN DEFAULT '0', msgtype TEXT)");
			
			db.execSQL("DROP TABLE IF EXISTS unionlogin");
			db.execSQL("DROP INDEX IF EXISTS unionlogin_index");
			db.execSQL("CREATE TABLE IF NOT EXISTS unionlogin (_id INTEGER PRIMARY KEY, name TEXT, icon TEXT, url TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS unionlogin_index ON unionlogin(name)");
			
			db.execSQL("DROP TABLE IF EXISTS tcgb");
			db.execSQL("DROP INDEX IF EXISTS tcgb_index");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS tcgb (_id INTEGER PRIMARY KEY, id TEXT, title TEXT, def TEXT, curid TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS tcgb_index ON tcgb(id,curid)");
			
			db.execSQL("DROP TABLE IF EXISTS nearbyparam");
			db.execSQL("DROP INDEX IF EXISTS nearbyparam_index");
			db.execSQL("CREATE TABLE IF NOT EXISTS nearbyparam (_id INTEGER PRIMARY KEY, id TEXT, pid TEXT, name TEXT, tc TEXT, td TEXT, channellabel TEXT, city TEXT, isshortcut BOOLEAN DEFAULT '0', def BOOLEAN DEFAULT '0', icon TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS nearbyparam_index ON nearbyparam(id,name,city,isshortcut)");
			
			db.execSQL("DROP TABLE IF EXISTS choiceparam");
			db.execSQL("CREATE TABLE IF NOT EXISTS choiceparam (_id INTEGER PRIMARY KEY, id TEXT, pid TEXT, name TEXT, tc TEXT, td TEXT, iswg BOOLEAN DEFAULT '0', channelhide TEXT, channellabel TEXT, def BOOLEAN DEFAULT '0', icon TEXT)");
			
			db.execSQL("DROP TABLE IF EXISTS favoritegoodsid");
			db.execSQL("DROP INDEX IF EXISTS favorategoodsid_index");
			db.execSQL("CREATE TABLE IF NOT EXISTS favoritegoodsid (_id INTEGER PRIMARY KEY, id TEXT)");
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS favorategoodsid_index ON favoritegoodsid(id)");
			
		}
		try {
			// This step runs on every create or upgrade. The asset is read whole, re-encoded with
			// the platform default charset and fed to a namespace-aware SAX parser, which sends
			// its events to NearbyParamHandler. Any failure, including a missing asset, is
			// swallowed and leaves the schema as built.
			InputStream is = context.getAssets().open("shortcutchannels.xml");
			String xmlString = StreamUtil.readStream(is);
			// 解析本地资源中的快捷频道
			if (!TextUtils.isEmpty(xmlString)) {
				NearbyParamHandler nearbyParamHandler = new NearbyParamHandler(context);
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				ByteArrayInputStream bis = new ByteArrayInputStream(xmlString.getBytes());
				SAXParser saxParser = factory.newSAXParser();
				XMLReader xmlReader = saxParser.getXMLReader();
				xmlReader.setContentHandler(nearbyParamHandler);
				xmlReader.parse(new InputSource(bis));
			}
			is.close();
		} catch (Exception e) {
		}
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		upgradeSchema(db, 0, version);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		upgradeSchema(db, oldVersion, newVersion);
	}
}
