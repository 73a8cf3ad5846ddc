package ad.log.core;

/**
 * Texts and icons the app sets for the permission kinds; empty text and 0 leave the defaults.
 */
public class PermissionRegistry {

    private static final PermissionRegistry INSTANCE = new PermissionRegistry();

    private String packageUsageStatsText = "";
    private String noticeOfTakeoverText = "";
    private int noticeOfTakeoverIcon;
    private String suspendedToastText = "";
    private int suspendedToastIcon;
    private String lockDisplayText = "";
    private int lockDisplayIcon;
    private String systemSettingText = "";
    private int systemSettingIcon;
    private String selfStartingText = "";
    private int selfStartingIcon;
    private String notificationBarText = "";
    private int notificationBarIcon;
    private String backstagePopupText = "";
    private int backstagePopupIcon;
    private String replaceAcllPageText = "";
    private int replaceAcllPageIcon;

    public static PermissionRegistry getInstance() {
        return INSTANCE;
    }

    public String getPackageUsageStatsText() {
        return packageUsageStatsText;
    }

    public String getNoticeOfTakeoverText() {
        return noticeOfTakeoverText;
    }

    public int getNoticeOfTakeoverIcon() {
        return noticeOfTakeoverIcon;
    }

    public String getSuspendedToastText() {
        return suspendedToastText;
    }

    public int getSuspendedToastIcon() {
        return suspendedToastIcon;
    }

    public String getLockDisplayText() {
        return lockDisplayText;
    }

    public int getLockDisplayIcon() {
        return lockDisplayIcon;
    }

    public String getSystemSettingText() {
        return systemSettingText;
    }

    public int getSystemSettingIcon() {
        return systemSettingIcon;
    }

    public String getSelfStartingText() {
        return selfStartingText;
    }

    public int getSelfStartingIcon() {
        return selfStartingIcon;
    }

    public String getNotificationBarText() {
        return notificationBarText;
    }

    public int getNotificationBarIcon() {
        return notificationBarIcon;
    }

    public String getBackstagePopupText() {
        return backstagePopupText;
    }

    public int getBackstagePopupIcon() {
        return backstagePopupIcon;
    }

    public String getReplaceAcllPageText() {
        return replaceAcllPageText;
    }

    public int getReplaceAcllPageIcon() {
        return replaceAcllPageIcon;
    }
}
