package com.quatatec.cleanking.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/** Text styling helpers. */
public class AndroidUtil {

    /** The text with {@code [start, end)} drawn {@code proportion} times larger. */
    public static CharSequence zoomText(String text, float proportion, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The text with {@code [start, end)} in {@code color}. */
    public static SpannableString inertColorText(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
