package nu.vellania.catalyst.base.utils;

/** Static access to the app's key-value store. */
public final class KeyValueUtils {

    private KeyValueUtils() {
    }

    public static String getString(String key) { return DiDiMMKVUtils.get().getString(key); }
    public static String getString(String key, String defaultValue) { return DiDiMMKVUtils.get().getString(key, defaultValue); }
    public static void setString(String key, String value) { DiDiMMKVUtils.get().putString(key, value); }
    public static int getInt(String key) { return DiDiMMKVUtils.get().getInt(key); }
    public static int getInt(String key, int defaultValue) { return DiDiMMKVUtils.get().getInt(key, defaultValue); }
    public static void setInt(String key, int value) { DiDiMMKVUtils.get().putInt(key, value); }
    public static long getLong(String key) { return DiDiMMKVUtils.get().getLong(key); }
    public static long getLong(String key, long defaultValue) { return DiDiMMKVUtils.get().getLong(key, defaultValue); }
    public static void setLong(String key, long value) { DiDiMMKVUtils.get().putLong(key, value); }
    public static boolean getBoolean(String key) { return DiDiMMKVUtils.get().getBoolean(key); }
    public static boolean getBoolean(String key, boolean defaultValue) { return DiDiMMKVUtils.get().getBoolean(key, defaultValue); }
    public static void setBoolean(String key, boolean value) { DiDiMMKVUtils.get().putBoolean(key, value); }
    public static double getDouble(String key) { return DiDiMMKVUtils.get().getDouble(key); }
    public static double getDouble(String key, double defaultValue) { return DiDiMMKVUtils.get().getDouble(key, defaultValue); }
    public static void setDouble(String key, double value) { DiDiMMKVUtils.get().putDouble(key, value); }
}
