package ad.log.core;

/** The SSP SDK's log tag, clock and error texts. */
public final class ErrorFactory {

    private ErrorFactory() {
    }

    public static String getTag() {
        return "ssp";
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String create(int adType, int code, String message) {
        return "adType:" + adType + ",code:" + code + ",msg:" + message;
    }
}
