/*
 * Keeps a process-wide debug flag and a log tag in static fields shared by every caller. setDebug
 * changes what isLogEnable reports, and setTAG replaces the tag.
 */
package io.current.organism.utils;

import ad.log.core.ByteStringDecoder;

public class LogUtils {
    /**
     * Off by default until setDebug(true) is called; the value is shared by all threads and
     * callers.
     */
    private static boolean sDebug = false;
    /**
     * Starts as a decoded string and is overwritten by setTAG.
     */
    private static String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isLogEnable() {
        return sDebug;
    }

    public static void setDebug(boolean z) {
        sDebug = z;
    }

    public static void setTAG(String str) {
        TAG = str;
    }

    public static void v(String str) {
    }

    public static void d(String str) {
    }

    public static void e(String str) {
    }

    public static void v(String str, String str2) {
        if (sDebug && str2 == null) {
        }
    }

    public static void d(String str, String str2) {
        if (sDebug && str2 == null) {
        }
    }

    public static void e(String str, String str2) {
        if (sDebug && str2 == null) {
        }
    }
}
