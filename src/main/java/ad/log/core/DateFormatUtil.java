/*
 * Formats millisecond timestamps as text, reusing one SimpleDateFormat per pattern for each
 * thread. The synchronized getFormat guards the shared formatCache map, and each cached
 * ThreadLocal builds a thread's formatter lazily. formatTime falls back to DEFAULT_PATTERN when
 * the pattern is null or empty. It turns every failure into an empty string.
 */
package ad.log.core;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {
    static {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Pattern used by formatTime whenever the caller passes a null or empty pattern.
     */
    public static final String DEFAULT_PATTERN = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    // One thread-local formatter per pattern
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> simpleDateFormatThreadLocal = formatCache.get(pattern);
        if (simpleDateFormatThreadLocal == null) {
            // The initializer captures the locale of the first call for this pattern, so later
            // calls with another locale still get that formatter.
            simpleDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    try {
                        return locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) :
                                new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        // SimpleDateFormat rejects an invalid pattern by throwing, which makes
                        // this thread's formatter null.
                        return null;
                    }
                }
            };
            // Only a pattern that built a formatter is cached, so a bad pattern is rebuilt and
            // fails again on every call.
            if (simpleDateFormatThreadLocal.get() != null) {
                formatCache.put(pattern, simpleDateFormatThreadLocal);
            }
        }
        return simpleDateFormatThreadLocal.get();
    }

    public static String formatTime(final long time, String pattern) {
        SimpleDateFormat dateFormat = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        if (dateFormat == null) return "";
        try {
            // The long is boxed and formatted as milliseconds since the epoch.
            return dateFormat.format(time);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
