package ad.log.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Device facts the SSP SDK keeps (emulator check and its time). */
public class DeviceStats {
    private static DeviceStats instance;

    private final SharedPreferences prefs;

    private DeviceStats(Context context) {
        prefs = context.getSharedPreferences("ssp_device_stats", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceStats getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceStats(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
