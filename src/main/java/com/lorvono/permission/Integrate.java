package com.lorvono.permission;

/**
 * The vendor permission kinds the guides and checks know.
 */
public class Integrate {

    public enum Permission {
        SELFSTARTING("Auto start", "Let the app start by itself after the phone starts", 1001),
        BACKSTAGEPOPUP("Background pop-up", "Let the app open pages while it runs in the background", 1002),
        REPLACEACLLPAGE("Call page", "Let the app show its own incoming call page", 1003),
        LOCKDISPALY("Show on lock screen", "Let the app show pages on the lock screen", 1004),
        SYSTEMSETTING("Modify system settings", "Let the app change system settings", 1005),
        SUSPENDEDTOAST("Display over other apps", "Let the app show floating windows", 1006),
        NOTIFICATIONREAD("Notification access", "Let the app read the notifications it cleans", 1007),
        PACKAGEUSAGESTATS("Usage access", "Let the app see which apps use the phone", 1008),
        NOTICEOFTAKEOVER("Notification takeover", "Let the app take over notifications", 1009),
        NOTIFICATIONBAR("Notifications", "Let the app post notifications", 1010);

        private final String name;
        private final String permissionDesc;
        private final int requestCode;

        Permission(String name, String permissionDesc, int requestCode) {
            this.name = name;
            this.permissionDesc = permissionDesc;
            this.requestCode = requestCode;
        }

        public String getName() {
            return name;
        }

        public String getPermissionDesc() {
            return permissionDesc;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }
}
