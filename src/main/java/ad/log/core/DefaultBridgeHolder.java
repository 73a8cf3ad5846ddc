package ad.log.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The bridge an SDK-bridged manager falls back to when it is given none: it answers the empty value of the type asked for. */
public final class DefaultBridgeHolder {

    private DefaultBridgeHolder() {
    }

    public static final Function<SparseArray<Object>, Object> DEFAULT_BRIDGE = params -> {
        Object type = params.get(-99999985);
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == List.class) {
            return new ArrayList<>();
        }
        return null;
    };
}
