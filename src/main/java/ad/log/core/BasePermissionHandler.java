package ad.log.core;

import android.app.Activity;
import android.content.Context;

/**
 * Default answers for one permission; handlers of special permissions override them.
 */
public class BasePermissionHandler {

    public boolean hasPermission(Context context, String permission) {
        return PermissionUtils.isGranted(context, permission);
    }

    public boolean shouldShowRationale(Activity activity, String permission) {
        return PermissionUtils.shouldShowRationale(activity, permission);
    }
}
