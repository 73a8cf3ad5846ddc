package ad.log.core;

import java.util.ArrayList;
import java.util.List;

/** Locally stored string tables by id: a status code and the table's "key=value" lines. None is stored here. */
public class LocalMapLoader {
    public static final int NOT_FOUND = 10004;

    public static int queryCode(int id) {
        return NOT_FOUND;
    }

    public static List<String> queryValues(int id) {
        return new ArrayList<String>();
    }
}
