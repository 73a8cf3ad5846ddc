package com.quatatec.cleanking.utils.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The cleaning tools' stored state. Each tool has a cooldown: its {@code get...Time()} is true when the tool
 * has not run within {@link #COOLDOWN_MS} (or never ran), so running it again is worth it.
 */
public class PreferenceUtil {

    private static final String FILE = "cleanking_tools";
    public static final long COOLDOWN_MS = 3 * 60 * 1000L;

    private static final String CLEAN_TIME = "clean_time";
    private static final String NOW_CLEAN_TIME = "now_clean_time";
    private static final String POWER_CLEAN_TIME = "power_clean_time";
    private static final String COOLING_CLEAN_TIME = "cooling_clean_time";
    private static final String WECHAT_CLEAN_TIME = "wechat_clean_time";
    private static final String NOTIFICATION_CLEAN_TIME = "notification_clean_time";
    private static final String VIRUS_KILL_TIME = "virus_kill_time";
    private static final String CLEAN_COOL_NUM = "clean_cool_num";
    private static final String SPEED_NETWORK_VALUE = "speed_network_value";
    private static final String CLEAN_STORAGE_NUM = "clean_storage_num";
    private static final String ONE_KEY_SPEED_NUM = "one_key_speed_num";
    private static final String NETWORK_ITEM_IDS = "network_item_ids";
    private static final String PRIVACY_ITEM_IDS = "privacy_item_ids";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static boolean cooledDown(String key) {
        return System.currentTimeMillis() - prefs().getLong(key, 0) >= COOLDOWN_MS;
    }

    /** Marks the one-key clean as done now: its cooldown starts. */
    public static void saveCleanNum() {
        prefs().edit().putLong(CLEAN_TIME, System.currentTimeMillis()).apply();
    }

    public static boolean getCleanTime() {
        return cooledDown(CLEAN_TIME);
    }

    public static boolean getNowCleanTime() {
        return cooledDown(NOW_CLEAN_TIME);
    }

    public static boolean getPowerCleanTime() {
        return cooledDown(POWER_CLEAN_TIME);
    }

    public static boolean getCoolingCleanTime() {
        return cooledDown(COOLING_CLEAN_TIME);
    }

    public static boolean getWeChatCleanTime() {
        return cooledDown(WECHAT_CLEAN_TIME);
    }

    public static boolean getNotificationCleanTime() {
        return cooledDown(NOTIFICATION_CLEAN_TIME);
    }

    public static boolean getVirusKillTime() {
        return cooledDown(VIRUS_KILL_TIME);
    }

    /** Degrees the last cooling took off. */
    public static int getCleanCoolNum() {
        return prefs().getInt(CLEAN_COOL_NUM, 0);
    }

    public static String getSpeedNetworkValue() {
        return prefs().getString(SPEED_NETWORK_VALUE, "");
    }

    public static String getCleanStorageNum() {
        return prefs().getString(CLEAN_STORAGE_NUM, "");
    }

    public static String getOneKeySpeedNum() {
        return prefs().getString(ONE_KEY_SPEED_NUM, "");
    }

    public static String getNetworkItemRandomIds() {
        return prefs().getString(NETWORK_ITEM_IDS, "");
    }

    public static void saveNetworkItemRandomIds(String ids) {
        prefs().edit().putString(NETWORK_ITEM_IDS, ids).apply();
    }

    public static String getPrivacyItemRandomIds() {
        return prefs().getString(PRIVACY_ITEM_IDS, "");
    }

    public static void savePrivacyItemRandomIds(String ids) {
        prefs().edit().putString(PRIVACY_ITEM_IDS, ids).apply();
    }
}
