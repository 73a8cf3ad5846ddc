package ad.log.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/** Parses "key=value" lines into a map; a later line wins over an earlier one with the same key. */
public class MapParser {
    public static final class codec {
        public static final MapParser instance = new MapParser();
    }

    public HashMap<String, String> parse(Context context, List<String> lines) {
        HashMap<String, String> map = new HashMap<>();
        for (String line : lines) {
            int sep = line.indexOf('=');
            if (sep > 0) {
                map.put(line.substring(0, sep), line.substring(sep + 1));
            }
        }
        return map;
    }
}
