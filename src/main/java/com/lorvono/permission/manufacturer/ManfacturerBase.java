package com.lorvono.permission.manufacturer;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.telecom.TelecomManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * Permission states as the vendor ROM keeps them: the ROM's permission manager provider (0 = allowed),
 * app ops and the default dialer.
 */
public class ManfacturerBase {

    static final String VENDOR_PERMISSIONS = "content://com.vivo.permissionmanager.provider.permission/";

    /** The state column of this app's row in a table of the vendor permission provider, -1 when unknown. */
    public static int queryVendorState(Context context, String table, String column) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(VENDOR_PERMISSIONS + table), null,
                "pkgname = ?", new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(column));
            }
        } catch (RuntimeException ignored) {
        }
        return -1;
    }

    /** Lock screen display state. */
    public static int getProviderState(Context context) {
        return queryVendorState(context, "control_locked_screen_action", "currentstate");
    }

    /** Whether floating windows are allowed. */
    public static boolean checkProviderFlag(Context context) {
        return queryVendorState(context, "float_window_apps", "currentlmode") == 0;
    }

    /** App ops mode of drawing over other apps. */
    public static int getAppOpsMode(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
    }

    /** Notifications are on and the ROM's notification app op allows them. */
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                && appOps.checkOpNoThrow("android:post_notification", Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isDialerDefault(Context context) {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecom != null && context.getPackageName().equals(telecom.getDefaultDialerPackage());
    }
}
