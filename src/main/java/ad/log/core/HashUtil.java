package ad.log.core;

import com.bumptech.glide.util.Util;

public final class HashUtil {
    public static int combine(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int hashOf(int value) {
        return Util.hashCode(value);
    }
}
