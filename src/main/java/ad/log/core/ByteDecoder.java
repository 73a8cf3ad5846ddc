package ad.log.core;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

/** An int kept in the app's key-value store. */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static int decode(String key, int defaultValue) {
        return KeyValueUtils.getInt(key, defaultValue);
    }
}
