package io.current.organism.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work on the main thread (now when already there) or on a shared worker thread. */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runInUIThread(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run() else mainHandler.post(r)
    }

    @JvmStatic
    fun runInUIThreadDelay(r: Runnable, delayMs: Number) {
        mainHandler.postDelayed(r, delayMs.toLong())
    }

    @JvmStatic
    fun runInGlobalWorkThread(r: Runnable) {
        worker.execute(r)
    }
}
