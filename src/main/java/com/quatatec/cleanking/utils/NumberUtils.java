package com.quatatec.cleanking.utils;

import java.util.Locale;
import java.util.Random;

/** Number formatting and the random figures of the cleaner cards. */
public class NumberUtils {

    private static final Random RANDOM = new Random();

    /** The number with two decimals. */
    public static String getFloatStr2(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String getFloatStr2(int value) {
        return getFloatStr2((float) value);
    }

    /** A random whole number from {@code min} to {@code max}, both included. */
    public static int mathRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int mathRandomInt(int min, int max) {
        return mathRandom(min, max);
    }
}
