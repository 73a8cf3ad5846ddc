package com.quatatec.cleanking.utils;

import java.util.Calendar;

/** Day and month comparisons of millisecond times, in the device's time zone. */
public class DateUtils {

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = calendar(time1);
        Calendar b = calendar(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the time falls on the day before today. */
    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday.getTimeInMillis(), time);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar a = calendar(time1);
        Calendar b = calendar(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /** Whether more than {@code days} days have passed since {@code time}. */
    public static boolean isOverThreeDay(long time, int days) {
        return System.currentTimeMillis() - time > days * 24L * 60 * 60 * 1000;
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
