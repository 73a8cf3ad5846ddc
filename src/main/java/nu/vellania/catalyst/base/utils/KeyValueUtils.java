package nu.vellania.catalyst.base.utils;

/** Static access to the app's general key-value store (apart from ConfigManager's flags). */
public final class KeyValueUtils {

    private static final DiDiMMKVUtils STORE = DiDiMMKVUtils.withId("key_value");

    private KeyValueUtils() {
    }

    public static String getString(String key) { return STORE.getString(key); }
    public static String getString(String key, String defaultValue) { return STORE.getString(key, defaultValue); }
    public static void setString(String key, String value) { STORE.putString(key, value); }
    public static int getInt(String key) { return STORE.getInt(key); }
    public static int getInt(String key, int defaultValue) { return STORE.getInt(key, defaultValue); }
    public static void setInt(String key, int value) { STORE.putInt(key, value); }
    public static long getLong(String key) { return STORE.getLong(key); }
    public static long getLong(String key, long defaultValue) { return STORE.getLong(key, defaultValue); }
    public static void setLong(String key, long value) { STORE.putLong(key, value); }
    public static boolean getBoolean(String key) { return STORE.getBoolean(key); }
    public static boolean getBoolean(String key, boolean defaultValue) { return STORE.getBoolean(key, defaultValue); }
    public static void setBoolean(String key, boolean value) { STORE.putBoolean(key, value); }
    public static double getDouble(String key) { return STORE.getDouble(key); }
    public static double getDouble(String key, double defaultValue) { return STORE.getDouble(key, defaultValue); }
    public static void setDouble(String key, double value) { STORE.putDouble(key, value); }
}
