package ad.log.core;

import android.util.Log;

/** Log lines with a tag and two message parts. */
public class LogUtil {

    public static void log(String tag, String msg, String detail) {
        Log.i(tag, msg + detail);
    }

    public static void logError(String tag, String msg, String detail, Throwable e) {
        Log.e(tag, msg + detail, e);
    }
}
