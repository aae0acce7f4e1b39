/*
 * Keeps one SimpleDateFormat per pattern in a per-thread map, creating each on first use, and
 * every format and parse helper goes through getFormat. formatDate, parse and parseMillis only
 * forward to another method here. A returned format is shared with later calls on the same thread,
 * so changing its time zone or leniency changes theirs too.
 */
package dateformat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formats by pattern, one set per thread (SimpleDateFormat is not thread-safe). Formatting
 * and parsing use the device time zone. A text that does not parse gives 0, or the epoch as a
 * Date.
 */
public final class DateFormatCache {
    private static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private DateFormatCache() {
    }

    public static SimpleDateFormat getFormat(String pattern) {
        Map<String, SimpleDateFormat> formats = FORMATS.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            // The default locale is read when the format is first made on this thread. A later
            // change of the default locale does not reach formats already cached.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format;
    }

    public static SimpleDateFormat format(String pattern) {
        return getFormat(pattern);
    }

    public static String format(long millis, String pattern) {
        return getFormat(pattern).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static Date parseDate(String text, String pattern) {
        try {
            return getFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    /**
     * A result of 0 is also the true value for the epoch instant itself, so callers cannot tell a
     * failed parse from that moment.
     */
    public static long parse(String text, String pattern) {
        return parseDate(text, pattern).getTime();
    }

    public static long parseMillis(String text, String pattern) {
        return parse(text, pattern);
    }
}
