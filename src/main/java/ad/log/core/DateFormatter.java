package ad.log.core;

/** Formats a file time with the default date pattern. */
public class DateFormatter {

    public static String format(long time) {
        return DateFormatUtil.formatTime(time, null);
    }
}
