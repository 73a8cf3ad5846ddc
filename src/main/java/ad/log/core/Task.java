package ad.log.core;

/** A block of work handed to a thread checker. */
public interface Task {
    void run();
}
