package ad.log.core;

/** Whether debug logs are written: on in debuggable builds. */
public final class LogConfig {

    private LogConfig() {
    }

    public static boolean isDebug() {
        try {
            return (com.blankj.utilcode.util.Utils.getApp().getApplicationInfo().flags
                    & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
