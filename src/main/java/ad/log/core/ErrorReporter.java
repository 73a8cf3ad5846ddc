package ad.log.core;

/** Reports errors the SSP SDK catches to its log. */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String where, String what, Throwable throwable) {
        AdLogger.getInstance().log(where, what, throwable);
    }
}
