package ad.log.core;

import java.util.Calendar;

/** Time windows of counters. */
public final class TimeWindowUtils {

    private TimeWindowUtils() {
    }

    /** Whether the two times fall on the same calendar day (device time zone). */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
