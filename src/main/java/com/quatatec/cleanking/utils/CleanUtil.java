package com.quatatec.cleanking.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;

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

    public static String formatShortFileSize(long size) {
        return formatShortFileSize(Utils.getApp(), size);
    }
}
