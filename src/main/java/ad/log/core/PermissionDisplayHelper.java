package ad.log.core;

import android.text.TextUtils;

import com.lorvono.permission.Integrate.Permission;
import com.innobi.cleanpro.R;

public class PermissionDisplayHelper {

    public static String describePermission(Permission permission) {
        switch (permission) {
            case PACKAGEUSAGESTATS:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getPackageUsageStatsText()))
                    return permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                return PermissionRegistry.getInstance().getPackageUsageStatsText();
            case SUSPENDEDTOAST:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getSuspendedToastText()))
                    return permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                return PermissionRegistry.getInstance().getSuspendedToastText();
            case LOCKDISPALY:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getLockDisplayText()))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return PermissionRegistry.getInstance().getLockDisplayText();
            case SYSTEMSETTING:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getSystemSettingText()))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return PermissionRegistry.getInstance().getSystemSettingText();
            case SELFSTARTING:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getSelfStartingText()))
                    return permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                return PermissionRegistry.getInstance().getSelfStartingText();
            case NOTIFICATIONBAR:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getNotificationBarText()))
                    return permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                return PermissionRegistry.getInstance().getNotificationBarText();
            case BACKSTAGEPOPUP:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getBackstagePopupText()))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return PermissionRegistry.getInstance().getBackstagePopupText();
            case REPLACEACLLPAGE:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getReplaceAcllPageText()))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return PermissionRegistry.getInstance().getReplaceAcllPageText();
            case NOTICEOFTAKEOVER:
                if (TextUtils.isEmpty(PermissionRegistry.getInstance().getNoticeOfTakeoverText()))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return PermissionRegistry.getInstance().getNoticeOfTakeoverText();
            case NOTIFICATIONREAD:
                return permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
            default:
                return null;
        }
    }



    public static int iconForPermission(Permission tradition) {
        switch (tradition) {
            case PACKAGEUSAGESTATS:
            return R.mipmap.icon_notification;
            case SUSPENDEDTOAST:
                return PermissionRegistry.getInstance().getSuspendedToastIcon() != 0 ? PermissionRegistry.getInstance().getSuspendedToastIcon() : R.mipmap.wk_icon_fix_supendedtoast;
            case LOCKDISPALY:
                return PermissionRegistry.getInstance().getLockDisplayIcon() != 0 ? PermissionRegistry.getInstance().getLockDisplayIcon() : R.mipmap.icon_fix_lock;
            case SYSTEMSETTING:
                return PermissionRegistry.getInstance().getSystemSettingIcon() != 0 ? PermissionRegistry.getInstance().getSystemSettingIcon() : R.mipmap.icon_fix_systemsetting;
            case SELFSTARTING:
                return PermissionRegistry.getInstance().getSelfStartingIcon() != 0 ? PermissionRegistry.getInstance().getSelfStartingIcon() : R.mipmap.wk_self_starting_icon;
            case NOTIFICATIONBAR:
                return PermissionRegistry.getInstance().getNotificationBarIcon() != 0 ? PermissionRegistry.getInstance().getNotificationBarIcon() : R.mipmap.icon_notification;
            case BACKSTAGEPOPUP:
                return PermissionRegistry.getInstance().getBackstagePopupIcon() != 0 ? PermissionRegistry.getInstance().getBackstagePopupIcon() : R.mipmap.icon_fix_backstagepopup;
            case REPLACEACLLPAGE:
                return PermissionRegistry.getInstance().getReplaceAcllPageIcon() != 0 ? PermissionRegistry.getInstance().getReplaceAcllPageIcon() : R.mipmap.icon_fix_replaceacllpage;
            case NOTICEOFTAKEOVER:
                return PermissionRegistry.getInstance().getNoticeOfTakeoverIcon() != 0 ? PermissionRegistry.getInstance().getNoticeOfTakeoverIcon() : R.mipmap.wk_icon_fix_noticeoftakeover;
            case NOTIFICATIONREAD:
                return PermissionRegistry.getInstance().getNoticeOfTakeoverIcon() != 0 ? PermissionRegistry.getInstance().getNoticeOfTakeoverIcon() : R.mipmap.wk_icon_fix_noticeoftakeover;

        }
        return -1;
    }
}
