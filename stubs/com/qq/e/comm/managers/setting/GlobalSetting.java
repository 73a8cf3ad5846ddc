// Stand-in for the GDT (Tencent ads) SDK's GlobalSetting: keeps the switches it is given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static boolean enableCollectAppInstallStatus;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return enableCollectAppInstallStatus;
    }
}
