package ad.log.core;

import java.util.HashMap;

/** String maps received from the server, by id. None is received here. */
public class ServerMapCache {
    public static boolean loaded;
    public static boolean available;

    public static HashMap<String, String> getMap(int id) {
        return new HashMap<String, String>();
    }
}
