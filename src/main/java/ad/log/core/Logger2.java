package ad.log.core;

import android.util.Log;

/** Debug log of the file pages. */
public final class Logger2 {

    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
