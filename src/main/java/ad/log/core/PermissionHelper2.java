/*
 * Checks whether the calling process or this app holds one named permission, returning true only
 * when the platform reports it as granted.
 */
package ad.log.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper2 {
    public static boolean checkPermission(Context context, String permissions) {
        // 检查权限
        boolean hasPermission = context.checkCallingOrSelfPermission(permissions)
                == PackageManager.PERMISSION_GRANTED;
        if (DebugConfig.enabled && !hasPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + permissions;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The result is returned whether or not the debug branch ran.
        return hasPermission;
    }
}
