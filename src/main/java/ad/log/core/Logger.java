package ad.log.core;

import android.util.Log;

/** A log writer: the levelled calls of {@link AbstractLogger}, plain lines, and a static error line. */
public interface Logger {
    default void log(String message) {
    }

    default void logVerbose(String msg, String dom, boolean alwaysLog) {
    }

    default void logInfo(String msg, String dom, boolean alwaysLog) {
    }

    default void logDebug(String msg, String dom, boolean alwaysLog) {
    }

    default void logWarning(String msg, String dom, boolean alwaysLog) {
    }

    default void logError(String msg, String dom, boolean alwaysLog) {
    }

    default void logInfo(String msg, String dom) {
    }

    default void logWarning(String msg, String dom) {
    }

    default void logError(String msg, String dom) {
    }

    static void e(String message) {
        Log.e("Logger", String.valueOf(message));
    }
}
