package com.quatatec.cleanking.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;
import com.quatatec.cleanking.ui.main.bean.CountEntity;

import java.util.Locale;

/** Process and size helpers of the cleaning pages. */
public class CleanUtil {

    /** Stops an app's background processes and kills the given process. */
    public static void killAppProcesses(String packageName, int pid) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && packageName != null) {
            am.killBackgroundProcesses(packageName);
        }
        if (pid > 0 && pid != android.os.Process.myPid()) {
            android.os.Process.killProcess(pid);
        }
    }

    public static String formatShortFileSize(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }

    /** The size as a number with one decimal (none for bytes) and its unit, B to GB. */
    public static CountEntity formatShortFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
        return new CountEntity(number, units[unit]);
    }
}
