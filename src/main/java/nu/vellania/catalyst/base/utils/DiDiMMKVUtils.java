package nu.vellania.catalyst.base.utils;

import com.tencent.mmkv.MMKV;

/** The app's key-value store (MMKV default instance). */
public class DiDiMMKVUtils {

    private static volatile DiDiMMKVUtils instance;

    public static DiDiMMKVUtils get() {
        if (instance == null) {
            synchronized (DiDiMMKVUtils.class) {
                if (instance == null) instance = new DiDiMMKVUtils(null);
            }
        }
        return instance;
    }

    private final String id;

    private DiDiMMKVUtils(String id) {
        this.id = id;
    }

    /** A store of its own, kept in the file of that id. */
    static DiDiMMKVUtils withId(String id) {
        return new DiDiMMKVUtils(id);
    }

    private MMKV kv() {
        if (MMKV.getRootDir() == null) MMKV.initialize(ContextUtil.get().getContext());
        return id == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(id);
    }

    public void putString(String key, String value) { kv().encode(key, value); }
    public void putInt(String key, int value) { kv().encode(key, value); }
    public void putLong(String key, long value) { kv().encode(key, value); }
    public void putBoolean(String key, boolean value) { kv().encode(key, value); }
    public void putDouble(String key, double value) { kv().encode(key, value); }

    public String getString(String key) { return getString(key, ""); }
    public String getString(String key, String defaultValue) { return kv().decodeString(key, defaultValue); }
    public int getInt(String key) { return getInt(key, 0); }
    public int getInt(String key, int defaultValue) { return kv().decodeInt(key, defaultValue); }
    public long getLong(String key) { return getLong(key, 0L); }
    public long getLong(String key, long defaultValue) { return kv().decodeLong(key, defaultValue); }
    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean defaultValue) { return kv().decodeBool(key, defaultValue); }
    public double getDouble(String key) { return getDouble(key, 0.0); }
    public double getDouble(String key, double defaultValue) { return kv().decodeDouble(key, defaultValue); }

    public boolean contains(String key) { return kv().containsKey(key); }
    public void remove(String key) { kv().removeValueForKey(key); }
}
