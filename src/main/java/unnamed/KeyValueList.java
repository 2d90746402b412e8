/*
 * Stores string key-value pairs as two parallel lists kept in step by index. Duplicate keys are
 * allowed, and insertion order is kept.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class KeyValueList {
	
	private ArrayList keys = new ArrayList();
	private ArrayList values = new ArrayList();

	/**
	 * With duplicate keys this returns the first match, and it returns -1 when the key is absent.
	 */
	private int indexOfKey(String key) {
		if (keys.contains(key)) {
			return keys.indexOf(key);
		}
		return -1;
	}

	public int size() {
		return keys.size();
	}

	public String getKey(int index) {
		if (index >= 0 && index < keys.size()) {
			return (String) keys.get(index);
		}
		// An out-of-range index gives an empty string here but null from the value getters.
		return "";
	}

	public void removeKey(String key) {
		final int index = keys.indexOf(key);
		if (index >= 0) {
			keys.remove(index);
			values.remove(index);
		}
	}

	public void addWithLongValue(String key, long longValue) {
		keys.add(key);
		values.add(String.valueOf(longValue));
	}

	/**
	 * A pair with an empty or null key or value is dropped rather than stored.
	 */
	public void addIfNotEmpty(String key, String value) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return;
		}
		keys.add(key);
		values.add(value);
	}

	public String getValue(int index) {
		if (index >= 0 && index < keys.size()) {
			return (String) values.get(index);
		}
		return null;
	}

	public String getValueByKey(String key) {
		final int index = indexOfKey(key);
		if (index >= 0 && index < keys.size()) {
			return (String) values.get(index);
		}
		return null;
	}
}
