package ad.log.core;

/** Decides which log records a LogWriter keeps. */
public interface LogFilter {
    boolean accept(String tag, byte level);
}
