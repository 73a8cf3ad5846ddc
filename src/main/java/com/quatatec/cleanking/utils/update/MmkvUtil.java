package com.quatatec.cleanking.utils.update;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Small flags kept across starts of the app. */
public class MmkvUtil {

    private static final String FILE = "cleanking_flags";

    public static void saveBool(String key, boolean value) {
        Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
