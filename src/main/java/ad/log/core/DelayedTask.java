package ad.log.core;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the looper after a delay in milliseconds, unless cancelled first. */
public class DelayedTask implements Cancelable, Runnable {
    private final Task task;
    private final Handler handler;

    public DelayedTask(Task task, Looper looper, long delayMillis) {
        this.task = task;
        this.handler = new Handler(looper);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(this);
    }
}
