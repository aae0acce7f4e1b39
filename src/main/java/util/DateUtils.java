package util;

import java.util.Calendar;
import java.util.Date;

import dateformat.DateFormatCache;

/**
 * Date arithmetic for the preset filter ranges.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The day that lies the given months and days from date, as "yyyy-MM-dd".
     */
    public static String getOffsetDate(Date date, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateFormatCache.getFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
