package ad.log.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Locally stored string tables by id: a status code and the table's "key=value" lines. */
public class LocalMapLoader {
    public static final int SUCCESS = 10000;
    public static final int NOT_FOUND = 10004;
    private static final HashMap<Integer, List<String>> tables = new HashMap<>();

    public static synchronized void putValues(int id, List<String> lines) {
        tables.put(id, new ArrayList<>(lines));
    }

    public static synchronized int queryCode(int id) {
        return tables.containsKey(id) ? SUCCESS : NOT_FOUND;
    }

    public static synchronized List<String> queryValues(int id) {
        List<String> lines = tables.get(id);
        return lines != null ? new ArrayList<>(lines) : new ArrayList<String>();
    }
}
