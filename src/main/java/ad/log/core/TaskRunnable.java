/*
 * Wraps a BarExecutor so that running this Runnable executes the task BarExecutor.getTask returns
 * for it.
 */
package ad.log.core;

public class TaskRunnable implements Runnable {
    public final BarExecutor target;

    public TaskRunnable(BarExecutor target) {
        this.target = target;
    }

    @Override
    public void run() {
        BarExecutor.getTask(target).execute();
    }
}
