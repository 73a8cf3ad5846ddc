package ad.log.core;

import android.app.Activity;

/**
 * Creates the permission fix for the device's ROM.
 */
public class PermissionExecutorFactory {

    public static BaseManufacturerPermission create(Activity activity) {
        if (activity == null) {
            return null;
        }
        return new BaseManufacturerPermission(AccessibilityStepHelper.getRomPermissions());
    }
}
