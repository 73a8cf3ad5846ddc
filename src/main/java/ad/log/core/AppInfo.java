package ad.log.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The app's package and version, for reports. */
public final class AppInfo {
    public final String packageName;
    public final String versionName;
    public final long versionCode;

    private AppInfo(String packageName, String versionName, long versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static AppInfo get() {
        Context context = ForegroundTracker.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.packageName, info.versionName, info.getLongVersionCode());
        } catch (Exception e) {
            return new AppInfo(context.getPackageName(), "", 0);
        }
    }

    public static String format(AppInfo info) {
        return info.packageName + "/" + info.versionName + "(" + info.versionCode + ")";
    }
}
