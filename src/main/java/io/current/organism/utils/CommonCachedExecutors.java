package io.current.organism.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A shared pool for short background work (storing counters). */
public final class CommonCachedExecutors {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private CommonCachedExecutors() {
    }

    public static void runInThread(Runnable r) {
        POOL.execute(r);
    }
}
