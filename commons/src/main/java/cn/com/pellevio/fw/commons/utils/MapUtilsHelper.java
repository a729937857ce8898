/*
 * Map helpers that look up String keys without regard to case and copy out the entries whose keys
 * start or end with a given string. Each method scans the key set linearly, and each first checks
 * the map with AssertUtilsHelper.notEmpty.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class MapUtilsHelper {
	
	/**
	 * Scans every key because a case-insensitive match can't use the map's own lookup.
	 */
	public static boolean containsKeyIgnoreCase(Map<String, ?> map, String key) {
		AssertUtilsHelper.notEmpty(map);
		AssertUtilsHelper.notNull(key);
		Iterator<String> keys = map.keySet().iterator();
		while (keys.hasNext()) {
			if (key.equalsIgnoreCase(keys.next())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the value of the first matching key in the map's iteration order, so with keys
	 * "Name" and "NAME" the winner depends on that order. A null result means either no match or a
	 * matching key that holds null.
	 */
	public static <T> T getValueIgnoreCase(Map<String, T> map, String key) {
		AssertUtilsHelper.notEmpty(map);
		AssertUtilsHelper.notNull(key);
		Iterator<String> keys = map.keySet().iterator();
		while (keys.hasNext()) {
			String realKey = keys.next();
			if (key.equalsIgnoreCase(realKey)) {
				return map.get(realKey);
			}
		}
		return null;
	}
	
	/**
	 * Matching is case-sensitive, and a prefix that is empty after ValueUtilsHelper.defaultValue
	 * copies every entry. The copy is a TreeMap sorted by key, and keys keep the prefix. Example:
	 * db.url, db.user, app.name with "db." give db.url and db.user.
	 */
	public static <T> Map<String, T> extractWithPrefix(Map<String, T> map, String prefix) {
		AssertUtilsHelper.notEmpty(map);
		Iterator<String> keys = map.keySet().iterator();
		prefix = ValueUtilsHelper.defaultValue(prefix);
		Map<String, T> params = new TreeMap<>();
		while (keys.hasNext()) {
			String key = keys.next();
			if (ValidateUtilsHelper.isNotEmpty(prefix)) {
				if (!key.startsWith(prefix)) continue;
			}
			params.put(key, map.get(key));
		}
		return params;
	}
	
	/**
	 * Works like extractWithPrefix but tests the end of each key, so ".url" picks db.url from the
	 * same example.
	 */
	public static <T> Map<String, T> extractWithSuffix(Map<String, T> map, String suffix) {
		AssertUtilsHelper.notEmpty(map);
		Iterator<String> keys = map.keySet().iterator();
		suffix = ValueUtilsHelper.defaultValue(suffix);
		Map<String, T> params = new TreeMap<>();
		while (keys.hasNext()) {
			String key = keys.next();
			if (ValidateUtilsHelper.isNotEmpty(suffix)) {
				if (!key.endsWith(suffix)) continue;
			}
			params.put(key, map.get(key));
		}
		return params;
	}
	
	public static void main(String[] args) {
	}
	
}
