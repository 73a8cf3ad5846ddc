/*
 * Answers two permission questions for an Android app: whether a runtime permission was denied
 * with "never ask again", and whether usage-stats access is granted. Usage access is checked two
 * ways, either by querying usage statistics or by reading the app-op mode for this process's uid
 * and package. The methods are static and keep no state, and the class cannot be instantiated. A
 * nested callback interface lets callers report success, plain denial, or denial with "never ask
 * again".
 */
package com.quatatec.cleanking.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

import ad.log.core.ByteStringDecoder;

public class PermissionUtils {
    public static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否在 Activity 中返回以后，被“以后不再询问”
     *
     * @param activity      Activity
     * @param permissionArr 要检查的权限
     * @return true:提示框将不再进行提示
     */
    public static boolean hasPermissionDeniedForever(Activity activity, String permissionArr) {
        // Returns false below API 23 or with a null activity. Otherwise a false rationale flag
        // counts as permanent denial, but that flag is also false for a permission never
        // requested, so call this only after a denial.
        return Build.VERSION.SDK_INT >= 23 && activity != null && !activity.shouldShowRequestPermissionRationale(permissionArr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSecurityPermissionOpen(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // Queries from epoch 0 to now. The system returns no stats without access, so a null or
        // empty list means not granted.
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, currentTimeMillis);
        return !(usageStatsList == null || usageStatsList.isEmpty());
    }

    /**
     * 判断是否授予了USAGE_ACCESS_SETTINGS权限 (SDK 21 及以上，更低版本直接返回 true)
     *
     * @param context context
     * @return 有没有权限
     */
    public static boolean isUsageAccessAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context
                        .getSystemService(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appOpsManager == null) {
                    return false;
                }
                // checkOpNoThrow reports the mode instead of throwing. Only MODE_ALLOWED counts,
                // so MODE_DEFAULT or MODE_IGNORED give false.
                int mode = appOpsManager.checkOpNoThrow(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Process.myUid(),
                        context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable ignored) {
                return false;
            }
        }
        // Below API 21 there is no such check, so access is reported as granted.
        return true;
    }

    private PermissionUtils() {
        // Throwing here also makes reflective construction fail.
        throw new IllegalStateException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface RequestPermission {
        /**
         * 成功打开权限的回调
         */
        void onRequestPermissionSuccess();

        /**
         * 权限被拒回调
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 勾选了权限拒绝提示后的失败回调
         *
         * @param permissions 权限
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
