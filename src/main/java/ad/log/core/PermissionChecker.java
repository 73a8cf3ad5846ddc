package ad.log.core;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.manufacturer.ManfacturerBase;
import com.lorvono.permission.manufacturer.miui.MIUIPermissionBase;
import com.lorvono.permission.provider.PermissionProvider;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionChecker {

    public static boolean isListEmpty(List list) {
        return !isListNotEmpty(list);
    }

    public static boolean isListNotEmpty(List list) {
        return isNotNull(list) && list.size() > 0;
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isPermissionGranted(Context context, Permission permission) {
        if (permission == null) {
            return false;
        }

        switch (permission) {
            case NOTIFICATIONREAD:
                return checkNotificationRead(context);
            case REPLACEACLLPAGE:
                return checkAddDialPermission(context);
            case SYSTEMSETTING:
                return checkWriteSetting(context);
            case SELFSTARTING:
                return checkSelfStartPermission(context);
            case PACKAGEUSAGESTATS:
                return checkPackagesUsageStats(context); // 检查使用情况统计权限
            case NOTICEOFTAKEOVER:
                return checkTakeOver(context);
            case SUSPENDEDTOAST:
                return checkFloatWindowPermission(context);
            case NOTIFICATIONBAR:
                return checkNotificationBar(context);
            case BACKSTAGEPOPUP:
                return checkBackStagePermission(context);
            case LOCKDISPALY:
                return checkLockDisPermission(context);
            default:
                return false;
        }
    }

    private static boolean checkLockDisPermission(Context context) {

        if (AccessibilityStepHelper.getRomType() == 4) {
            int providerFlag = ManfacturerBase.getProviderState(context);
            return providerFlag == 0;
        }

        return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private static boolean checkBackStagePermission(Context context) {
        if (AccessibilityStepHelper.isStepSupported()) {
            return ShapeUtils.getProviderFlag(context) == 0;
        } else {
            return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    private static boolean checkNotificationBar(Context context) {

        if (AccessibilityStepHelper.getRomType() == 4
                || AccessibilityStepHelper.getRomType() == 2) {
            return ManfacturerBase.isNotificationEnabled(context);
        }

        if (AccessibilityStepHelper.getRomType() == 14) {
            return ManfacturerBase.isNotificationEnabled(context);
        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static boolean checkFloatWindowPermission(Context context) {
        boolean actualGranted = false;
        if (AccessibilityStepHelper.getRomType() == 4) {
            return ManfacturerBase.checkProviderFlag(context);
        }

        if (AccessibilityStepHelper.getRomType() == 2) {
            return canDrawOverlay(context);
        }
        // fall back to the stored flag when the mode cannot be determined
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int appOpsMode = ManfacturerBase.getAppOpsMode(context);
                if (appOpsMode == 2) {
                    return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                if (appOpsMode == 0) {
                    return true;
                }
            } else {
                return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (Exception e) {
            return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        return actualGranted;
    }

    public static boolean canDrawOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 is the system alert window op
            return checkAppOp(context, 24);
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // the op check method is looked up via reflection
            try {
                Class clazz = AppOpsManager.class;
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
                int result = (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return result == 0;
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return false;
    }

    private static boolean checkTakeOver(Context context) {
        return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private static boolean checkPackagesUsageStats(Context context) {
        boolean actualGranted = false;
        if (Build.VERSION.SDK_INT >= 21) {
            long endTime = System.currentTimeMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<UsageStats> list = usageStatsManager.queryUsageStats(4, 0, endTime);
            if (list == null || list.isEmpty()) {
                return actualGranted;
            }
        }
        return true;
    }

    private static boolean checkNotificationRead(Context context) {
        return NotificationPermissionHelper.isNotificationListenerEnabled(context);
    }


    private static boolean checkSelfStartPermission(Context cx) {
        if (AccessibilityStepHelper.isStepSupported()) {
            int selfStartingPermission = ShapeUtils.getProviderFlag(cx);
            return selfStartingPermission == 0;
        } else {
            return PermissionProvider.getBoolean(cx, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    private static boolean checkWriteSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MIUIPermissionBase.isDialerDefault()) {
            return Settings.System.canWrite(context);
        } else {
            return PermissionProvider.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    private static boolean checkAddDialPermission(Context context) {
        return ManfacturerBase.isDialerDefault(context);
    }

    public static void openPermissionSettings(Context context) {
        context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static boolean isInSecureSettingList(Context context, String accessibilityService) {
        final String uniqueId = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessibilityService;
        final String api_default = StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId;
        int accessibilityEnabled = 0;
        String actualAccessibilityServiceId = "";
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{}) + accessibilityEnabled;
        } catch (Settings.SettingNotFoundException e) {
            actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
        }

        final TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService2 = mStringColonSplitter.next();
                    actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{}) + accessibilityService2 + " " + uniqueId;

                    if (accessibilityService2.equalsIgnoreCase(uniqueId)) {
                        actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                }
            }
        } else {
            actualAccessibilityServiceId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
