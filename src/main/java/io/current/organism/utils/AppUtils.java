/*
 * Looks up three facts about the running app through Android system services: its display label, a
 * string from system settings, and the name of the current process. Each method is static and
 * independent. The first two catch failures and return a fallback instead of throwing.
 */
package io.current.organism.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import ad.log.core.ByteStringDecoder;

public class AppUtils {

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure while reading the label, including a null context, ends here, so callers
            // always get a decoded string rather than an exception.
            return ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String getAndroidId(Context context) {
        String str = null;
        try {
            // The result stays null when the lookup throws, and is also null when the settings key
            // has no stored value.
            str = Settings.System.getString(context.getContentResolver(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // Finds this process by matching its own pid against the running-process list; null is
        // returned when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
