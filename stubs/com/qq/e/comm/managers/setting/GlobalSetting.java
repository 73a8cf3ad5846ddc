// Stand-in for the GDT (Tencent ads) SDK's GlobalSetting: keeps the switches it is given.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {

    private static boolean enableCollectAppInstallStatus;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.clear();
        if (info != null) convOptimizeInfo.putAll(info);
    }
}
