package ad.log.core;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    public static boolean isSame(String permission1, String permission2) {
        return TextUtils.equals(permission1, permission2);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Usage access is granted on its settings screen, so its app op decides; other permissions are runtime grants. */
    public static boolean checkPermission(Context context, String permission) {
        if (isSame(permission, Manifest.permission.PACKAGE_USAGE_STATS)) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            if (mode != AppOpsManager.MODE_DEFAULT) {
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        }
        return isGranted(context, permission);
    }
}
