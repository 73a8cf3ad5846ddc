package ad.log.core;

import android.os.Build;

import com.lorvono.permission.Integrate.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The device's ROM and the permission steps the fix runs on it.
 */
public class AccessibilityStepHelper {

    public static final int ROM_OTHER = 0;
    public static final int ROM_MIUI = 2;
    public static final int ROM_VIVO = 4;
    public static final int ROM_OPPO = 14;

    public static int getRomType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (maker) {
            case "xiaomi":
            case "redmi":
                return ROM_MIUI;
            case "vivo":
                return ROM_VIVO;
            case "oppo":
            case "realme":
            case "oneplus":
                return ROM_OPPO;
            default:
                return ROM_OTHER;
        }
    }

    /** Whether the ROM's permission manager lets the app read its own states. */
    public static boolean isStepSupported() {
        return getRomType() == ROM_VIVO;
    }

    /** The permissions the fix covers on this ROM. */
    public static List<Permission> getRomPermissions() {
        List<Permission> list = new ArrayList<>();
        int rom = getRomType();
        if (rom == ROM_MIUI || rom == ROM_VIVO) {
            list.addAll(Arrays.asList(Permission.SELFSTARTING, Permission.BACKSTAGEPOPUP, Permission.LOCKDISPALY));
        } else if (rom == ROM_OPPO) {
            list.addAll(Arrays.asList(Permission.SELFSTARTING, Permission.BACKSTAGEPOPUP));
        }
        list.addAll(Arrays.asList(Permission.SUSPENDEDTOAST, Permission.SYSTEMSETTING, Permission.NOTIFICATIONBAR,
                Permission.PACKAGEUSAGESTATS, Permission.NOTIFICATIONREAD));
        return list;
    }

    public static boolean isSelfStartingGranted() {
        return getRomPermissions().contains(Permission.SELFSTARTING);
    }

    public static boolean isBackstagePopupGranted() {
        return getRomPermissions().contains(Permission.BACKSTAGEPOPUP);
    }

    public static boolean isLockDisplayGranted() {
        return getRomPermissions().contains(Permission.LOCKDISPALY);
    }

    public static boolean isReplaceAclPageGranted() {
        return getRomPermissions().contains(Permission.REPLACEACLLPAGE);
    }

    /** The device model, which the guides' layouts are matched against. */
    public static String getText() {
        return Build.MODEL;
    }
}
