package com.lorvono.permission;

/**
 * The vendor permission kinds the guides and checks know.
 */
public class Integrate {

    public enum Permission {
        SELFSTARTING("自启动", "允许应用在手机开机后自行启动", 1001),
        BACKSTAGEPOPUP("后台弹出界面", "允许应用在后台运行时打开页面", 1002),
        REPLACEACLLPAGE("来电页面", "允许应用显示自己的来电页面", 1003),
        LOCKDISPALY("锁屏显示", "允许应用在锁屏上显示页面", 1004),
        SYSTEMSETTING("修改系统设置", "允许应用修改系统设置", 1005),
        SUSPENDEDTOAST("悬浮窗", "允许应用显示悬浮窗", 1006),
        NOTIFICATIONREAD("通知使用权", "允许应用读取要清理的通知", 1007),
        PACKAGEUSAGESTATS("使用记录访问权限", "允许应用查看哪些应用在使用手机", 1008),
        NOTICEOFTAKEOVER("通知接管", "允许应用接管通知", 1009),
        NOTIFICATIONBAR("通知栏", "允许应用发送通知", 1010);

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
