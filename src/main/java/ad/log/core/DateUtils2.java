/*
 * Works out differences between two millisecond timestamps as calendar days, hours and minutes in
 * the default time zone, and formats a timestamp with a pattern obtained from ByteStringDecoder.
 * minutesBetween builds on hoursBetween, which builds on daysBetween, so all three share one rule:
 * the result is startTime minus endTime and is positive when startTime is later. They compare
 * calendar fields rather than elapsed time, so 23:59 and 00:01 of the next day are one day and one
 * hour apart but only two minutes apart.
 */
package ad.log.core;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    private static final int HOURS_IN_DAY = 24;
    private static final int MINUTES_IN_HOUR = 60;

    static {
        // Decoded values and date format holders below are not kept
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        new ThreadLocal<SimpleDateFormat>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public SimpleDateFormat initialValue() {
                return new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Adds 24 hours for each calendar day between the timestamps to the hour-of-day difference.
     * For example, start on day 10 at 14:00 and end on day 9 at 20:00 gives 1 * 24 + (14 - 20) =
     * 18.
     */
    public static int hoursBetween(long startTime, long endTime) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(startTime);

        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(endTime);

        final int dayDiff = daysBetween(startTime, endTime);
        final int hourCount = dayDiff * HOURS_IN_DAY;
        return cal1.get(Calendar.HOUR_OF_DAY) - cal2.get(Calendar.HOUR_OF_DAY) + hourCount;
    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
     * threads.
     */
    public static String formatMillis(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * Compares year and day-of-year fields rather than dividing elapsed milliseconds, so any two
     * moments on the same calendar day give 0.
     */
    public static int daysBetween(long startTime, long endTime) {
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);

        final Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endTime);

        final int year1 = calendar1.get(Calendar.YEAR);
        final int year2 = calendar2.get(Calendar.YEAR);

        final int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        final int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        final int yearDiff = year1 - year2;

        if (yearDiff > 0) {
            // Starts from the day-of-year gap, which may be negative, and then adds the full
            // length of each year from endTime's year up to the year before startTime's. For
            // example, start day 2 and end day 365 of a 366-day year give 2 - 365 + 366 = 3.
            int days = day1 - day2;
            for (int year = year2; year < year1; year++) {
                // calendar2 is reused only as a probe, and getActualMaximum then returns 365 or
                // 366 for the year just set.
                calendar2.set(Calendar.YEAR, year);
                days += calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            return days;
        }
        else if (yearDiff < 0) {
            // Swapping the arguments lets the loop above handle only the case where startTime's
            // year is later, and the sign is restored afterwards.
            return -daysBetween(endTime, startTime);
        }

        return day1 - day2;
    }

    /**
     * Multiplies the hour difference by 60 and adds the minute-field difference, e.g. 18 hours
     * with minutes 5 and 50 gives 18 * 60 + (5 - 50) = 1035.
     */
    public static int minutesBetween(long startTime, long endTime) {
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);

        final Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endTime);

        final int hourDiff = hoursBetween(startTime, endTime);

        return calendar1.get(Calendar.MINUTE) - calendar2.get(Calendar.MINUTE) + MINUTES_IN_HOUR * hourDiff;
    }
}
