package nu.vellania.catalyst.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread or on a shared worker pool. */
public final class ThreadUtils {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, false);
    }

    /** Runs at once when already on the main thread, unless {@code post} asks to queue it. */
    public static void runInUIThread(Runnable runnable, boolean post) {
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runInUIThreadDelay(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
