package ad.log.core;

import java.util.HashMap;

/** String maps received from the server, by id. */
public class ServerMapCache {
    public static boolean loaded;
    public static boolean available;
    private static final HashMap<Integer, HashMap<String, String>> maps = new HashMap<>();

    public static synchronized void putMap(int id, HashMap<String, String> map) {
        maps.put(id, map);
        loaded = true;
    }

    public static synchronized HashMap<String, String> getMap(int id) {
        HashMap<String, String> map = maps.get(id);
        return map != null ? map : new HashMap<String, String>();
    }
}
