package com.evnonor.framework.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the default time zone. A new SimpleDateFormat is made per call,
 * so every method is safe on any thread.
 */
public final class DateUtil {

    /**
     * Patterns tried in turn by {@link #parseLong3(String)}, longest first.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtil() {
    }

    /**
     * For example "2019-08-06".
     */
    public static String getYMDDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * For example "2019-08-06 09:30".
     */
    public static String getYMDHMDate(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * For example "20190806093005"; safe inside a file name.
     */
    public static String getYMDHMSDate2(long millis) {
        return format("yyyyMMddHHmmss", millis);
    }

    /**
     * Parses a server time such as "2019-08-06 09:30:05", "2019-08-06 09:30", "2019-08-06" or a
     * number of milliseconds. Returns 0 when the text cannot be parsed.
     */
    public static long parseLong3(String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return 0;
        }
        final String text = serverTime.trim();
        if (text.matches("\\d{9,18}")) {
            return Long.parseLong(text);
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date.getTime();
            }
        }
        return 0;
    }

    /**
     * The same time of day, the given number of calendar days earlier.
     */
    public static Date getDateBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
