/*
 * Gives several independent ways to ask whether this app, or a named activity, is in front, each
 * answered from one snapshot of a different platform source: running processes and their
 * importance, the running task list's top activity, or recent usage statistics. No state is kept
 * between calls; each method fetches a system service by a decoded name. The first three methods
 * return false or an empty string for a null context.
 */
package com.quatatec.cleanking.utils;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import ad.log.core.StringDecoder;

/**
 * 判断应用前后台
 */

public class AppLifecycleUtil {

    /**
     * True only when a process whose name equals the package name exactly has importance 100,
     * IMPORTANCE_FOREGROUND, so a process named with a suffix after the package name does not
     * match.
     */
    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Logs every process name scanned, not just the match.
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}) + appProcess.processName);
            if (appProcess.processName.equals(packageName) && appProcess.importance == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers with the first task's top activity as ComponentName.toString(), or "" when the
     * context is null, no task is returned or it has no top activity.
     */
    public static String getTopActivity(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo.isEmpty()) {
            return "";
        }
        ActivityManager.RunningTaskInfo cinfo = runningTaskInfo.get(0);
        ComponentName comp = cinfo.topActivity;
        return comp == null ? "" : comp.toString();
    }

    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Up to five tasks are requested but only the first, most recent one is compared.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(5);
        if (list != null && list.size() > 0) {
            // Needs the fully qualified class name, since getClassName returns the complete name.
            if (className.equals(list.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Below API 21 this always returns false, and otherwise it asks which package was used most
     * recently in the last two seconds.
     */
    public static boolean isRunningForeground(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            long currentTimeMillis = System.currentTimeMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The window is the 2000 ms ending now, so an app not used in that span is absent from
            // the results.
            List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, currentTimeMillis - 2000, currentTimeMillis);
            if (queryUsageStats != null && !queryUsageStats.isEmpty()) {
                UsageStats recentStats = null;
                for (UsageStats usageStats : queryUsageStats) {
                    // The strict comparison keeps the first entry on equal last-used times.
                    if (recentStats == null || recentStats.getLastTimeUsed() < usageStats.getLastTimeUsed()) {
                        recentStats = usageStats;
                    }
                }
                if (context.getPackageName().equals(recentStats.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works by elimination: it returns false as soon as it finds this app in front, and true
     * otherwise.
     */
    public static boolean isInBackground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (appProcesses == null)
                return false;
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // Checks every package hosted in a foreground process, not just the process
                    // name.
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        } else {
            // Older releases use the top activity of the most recent task instead.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }
}
