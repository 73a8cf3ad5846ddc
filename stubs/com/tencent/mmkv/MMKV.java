// Stand-in for Tencent MMKV (its native library is built only for Android ABIs): a key-value store kept in a file.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String dir) {
        if (!dir.equals(rootDir)) instances.clear();
        rootDir = dir;
        new File(dir).mkdirs();
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id.isEmpty() ? "mmkv.empty-id" : id));
            instances.put(id, kv);
        }
        return kv;
    }

    private synchronized boolean put(String key, String type, String value) {
        values.setProperty(key, type + ":" + value);
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stored text when the stored type is one of the given ones, else null. */
    private synchronized String get(String key, String... types) {
        String v = values.getProperty(key);
        if (v == null) return null;
        int i = v.indexOf(':');
        String type = v.substring(0, i);
        for (String t : types) {
            if (t.equals(type)) return v.substring(i + 1);
        }
        return null;
    }

    public boolean encode(String key, boolean value) { return put(key, "b", String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, "i", String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, "l", String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, "f", String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, "d", String.valueOf(value)); }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "s", value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b");
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, "i");
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, "l", "i");
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key, "d", "f");
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s");
        return v == null ? defaultValue : v;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                values.store(out, null);
            } catch (IOException ignored) {
            }
        }
    }
}
