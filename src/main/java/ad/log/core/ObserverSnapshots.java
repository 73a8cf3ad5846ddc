package ad.log.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ObserverSnapshots {
    /** A copy to iterate while observers add or remove themselves. */
    public static <T> List<T> snapshot(Set<T> set) {
        List<T> result = new ArrayList<>(set.size());
        for (T item : set) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
