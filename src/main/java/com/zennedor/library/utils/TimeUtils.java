/*
 * Formats epoch milliseconds or dates with a SimpleDateFormat pattern in the default locale and
 * time zone.
 */
package com.zennedor.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Milliseconds since the epoch formatted with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public static String getFormatTime(long time, String pattern) {
        return getFormatTime(new Date(time), pattern);
    }

    public static String getFormatTime(Date date, String pattern) {
        // A new formatter per call, since a SimpleDateFormat is not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
