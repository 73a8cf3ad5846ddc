package ad.log.core;

/** Where the SSP SDK's logs go: by default into the SDK log's buffer. */
public final class LogRouter {

    private static final Logger BUFFER = new AbstractLogger() {
        @Override
        public void logInternal(String msg, String dom, boolean alwaysLog, byte logType) {
            AdLogger.getInstance().log(msg);
        }
    };

    private static Sink sink = () -> BUFFER;

    private LogRouter() {
    }

    /** A log destination. */
    public interface Sink {
        Logger getLogger();
    }

    public static Sink getSink() {
        return sink;
    }

    public static void setSink(Sink newSink) {
        sink = newSink;
    }
}
