package ad.log.core;

import android.util.Log;

/** The SSP SDK's error log. */
public final class AdLog {

    private AdLog() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        AdLogger.getInstance().logError(tag, message, throwable);
    }
}
