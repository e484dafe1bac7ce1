/*
 * Formats dates with SimpleDateFormat in the China locale, creating a new formatter per call so
 * the non-thread-safe class is never shared.
 */
package com.pelnetro.platforms.base.uitls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long millis) {
        // The device time zone applies: for example, 0 ms gives 1970-01-01 08:00 on a device set
        // to UTC+8.
        return formatDate(new Date(millis), "yyyy-MM-dd HH:mm");
    }
}
