package ad.log.core;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public class StringLookup {

	public static Context context;
	public static boolean initialized;
	public static boolean useLocalMap;
	public static boolean ready;

	public static String getString(int id, String key) {
		if (!initialized) {
			return "";
		}
		HashMap<String, String> map;
		if (useLocalMap) {
			
			if (!isBackground()) {
				return "";
			} else {
				map = loadMap(id);
			}
		} else {
			map = ServerMapCache.getMap(id);
		}
		return map.get(key) != null ? map.get(key) : "";
	}

	public static boolean isAvailable() {
		if (!initialized) {
			return false;
		}
		if (useLocalMap) {
			return ready;
		} else {
			return ServerMapCache.loaded || ServerMapCache.available;
		}
	}

	public static HashMap<String, String> loadMap(int id) {
		// 10000 is the only status accepted as success
		int statusCode = LocalMapLoader.queryCode(id);
		if (statusCode != 10000) {
			throw new RuntimeException("" + statusCode);
		}
		List<String> allPossibleMaps = LocalMapLoader.queryValues(id);
		return MapParser.codec.instance.parse(context, allPossibleMaps);
	}

	public static boolean isBackground() {
		if (!ready) {
			return false;
		}
		return Looper.myLooper() != Looper.getMainLooper();
	}
}
