package ad.log.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background threads for long-running loops: each task gets a thread of its own when none is idle. */
public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
