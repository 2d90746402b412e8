/*
 * Builds three parallel arrays of city names, pinyin and ids from a raw resource or from a
 * SharedPreferences string, then reorders names and ids to follow the pinyin once it is sorted.
 * Both loaders parse the same way: split the text into records, split each record on "<->" into
 * id, name and pinyin, map pinyin to name and to id, sort the pinyin, then look each sorted pinyin
 * back up in the maps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 获取城市信息
 */
public class CityDataParser {
	/**
	 * Returns [names, pinyin, ids], or null on any error. Names and ids follow the sorted
	 * pinyin.
	 */
	public static List loadCitiesFromRaw(Context content, int id) {
		List data = new ArrayList();
		Vector<String[]> vector = new Vector<String[]>();
		InputStream is = content.getResources().openRawResource(id);
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;

		try {
			// Lines are joined with no separator, so a record may span several lines of the
			// resource.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			String[] citylist = sb.toString().split("<city>");
			for (int i = 0; i < citylist.length; i++) {
				// Each record needs at least three parts, in the order id, name, pinyin; a shorter
				// record throws, and the catch turns that into a null result. An empty source also
				// ends as null, because splitting "" yields one empty record.
				vector.addElement(citylist[i].split("<->"));
			}
			int length = citylist.length;
			String[] name = new String[length];
			String[] pinyin = new String[length];
			String[] cityid = new String[length];
			for (int i = 0; i < length; i++) {
				String[] split = vector.elementAt(i);
				name[i] = split[1];
				pinyin[i] = split[2];
				cityid[i] = split[0];
			}
			Map<String, String> twopinyin = new HashMap<String, String>();
			Map<String, String> twoid = new HashMap<String, String>();
			String[] citysindex = new String[length];
			for (int i = 0; i < name.length; i++) {
				// Pinyin is the only key, so when two cities share a pinyin the later one wins and
				// both sorted slots get its name and id.
				twopinyin.put(pinyin[i], name[i]);
				twoid.put(pinyin[i], cityid[i]);
			}
			Arrays.sort(pinyin);
			for (int i = 0; i < name.length; i++) {
				for (Map.Entry<String, String> entry : twopinyin.entrySet()) {
					// Stored keys are trimmed before the comparison; if no key matches, that name
					// slot stays null and the id slot keeps its value from before the sort.
					if (entry.getKey().trim().equals(pinyin[i])) {
						citysindex[i] = entry.getValue();
						cityid[i] = twoid.get(entry.getKey());
						break;
					}
				}
			}
			data.add(citysindex);
			data.add(pinyin);
			data.add(cityid);
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

	public static List loadCitiesFromPrefs(Context content, String key) { // key表示取得数据类型
		List data = new ArrayList();
		Vector<String[]> vector = new Vector<String[]>();
		SharedPreferences insidePreferences = content.getSharedPreferences(
				"wowoPrefs", Context.MODE_PRIVATE);
		// Records come from the "wowoPrefs" file under the given key and are separated by "<item>"
		// instead of "<city>"; a missing key reads as "", so the result is null.
		String line = insidePreferences.getString(key, "");
		try {

			String[] citylist = line.split("<item>");
			for (int i = 0; i < citylist.length; i++) {
				vector.addElement(citylist[i].split("<->"));
			}

			int length = citylist.length;
			String[] name = new String[length];
			String[] pinyin = new String[length];
			String[] cityid = new String[length];
			for (int i = 0; i < length; i++) {
				String[] split = vector.elementAt(i);
				name[i] = split[1];
				pinyin[i] = split[2];
				cityid[i] = split[0];
			}
			Map<String, String> twopinyin = new HashMap<String, String>();
			Map<String, String> twoid = new HashMap<String, String>();
			String[] citysindex = new String[length];
			for (int i = 0; i < name.length; i++) {
				twopinyin.put(pinyin[i], name[i]);
				twoid.put(pinyin[i], cityid[i]);
			}
			// 拼音排序
			Arrays.sort(pinyin);
			for (int i = 0; i < name.length; i++) {
				for (Map.Entry<String, String> entry : twopinyin.entrySet()) {
					if (entry.getKey().trim().equals(pinyin[i])) {
						citysindex[i] = entry.getValue();
						cityid[i] = twoid.get(entry.getKey());
						break;
					}
				}
			}
			data.add(citysindex);
			data.add(pinyin);
			data.add(cityid);
		} catch (Exception e) {
			data = null;
		}
		return data;
	}
}
