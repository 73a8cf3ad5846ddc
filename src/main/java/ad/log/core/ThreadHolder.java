package ad.log.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SSP SDK's threads: a worker for logs, the main thread for player callbacks. */
public final class ThreadHolder {
    private static final Executor DEFAULT = Executors.newSingleThreadExecutor();
    private static Handler playerCallback;

    private ThreadHolder() {
    }

    public static Executor getDefaultThread() {
        return DEFAULT;
    }

    public static synchronized Handler getPlayerCallbackThread() {
        if (playerCallback == null) {
            playerCallback = new Handler(Looper.getMainLooper());
        }
        return playerCallback;
    }
}
