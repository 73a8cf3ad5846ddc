package ad.log.core;

/** Holds the work a TaskRunnable runs. */
public class BarExecutor {
    public interface Work {
        void execute();
    }

    private final Work task;

    public BarExecutor(Work task) {
        this.task = task;
    }

    public static Work getTask(BarExecutor executor) {
        return executor.task;
    }
}
