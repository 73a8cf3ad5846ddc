package ad.log.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds path tables from pairs. */
public final class PathMaps {

    private PathMaps() {
    }

    /** The pairs in their order; a later pair with the same key replaces the earlier. */
    public static Map<String, String> toMap(PathPair... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (PathPair pair : pairs) {
            map.put(pair.key, pair.path);
        }
        return map;
    }
}
