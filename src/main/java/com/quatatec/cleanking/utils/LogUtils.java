package com.quatatec.cleanking.utils;

import android.util.Log;

/** Log of the cleaner pages. */
public class LogUtils {

    private static final String TAG = "cleanking";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
