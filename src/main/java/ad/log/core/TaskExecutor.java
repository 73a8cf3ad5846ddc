/*
 * Runs posted tasks one at a time, in submission order, on one worker thread named
 * TD.TaskExecuteThread, through a lazily created shared instance.
 */
package ad.log.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static TaskExecutor instance;
    public final ExecutorService executor;

    public TaskExecutor() {
        new LinkedBlockingQueue<Runnable>();
        // With one core and one maximum thread and an unbounded queue, tasks never run in parallel
        // and posting never blocks.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "TD.TaskExecuteThread");
                    }
                });
    }

    /**
     * Synchronized so concurrent first calls build just one executor; it returns null only if
     * construction threw.
     */
    public static synchronized TaskExecutor getInstance() {
        try {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public void post(Runnable r) {
        try {
            // If execute throws, for example on rejection, the trace is printed and the task is
            // dropped.
            executor.execute(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
