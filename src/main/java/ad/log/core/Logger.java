package ad.log.core;

import android.util.Log;

public interface Logger {
    void logVerbose(String msg, String dom, boolean alwaysLog);

    void logInfo(String msg, String dom, boolean alwaysLog);

    void logDebug(String msg, String dom, boolean alwaysLog);

    void logWarning(String msg, String dom, boolean alwaysLog);

    void logError(String msg, String dom, boolean alwaysLog);

    void logInfo(String msg, String dom);

    void logWarning(String msg, String dom);

    void logError(String msg, String dom);

    /** A plain line: logged as info. */
    default void log(String message) {
        logInfo(message, "");
    }

    static void e(String msg) {
        Log.e("Logger", msg);
    }
}
