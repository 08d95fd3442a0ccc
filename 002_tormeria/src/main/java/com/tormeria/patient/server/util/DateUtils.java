/*
 * Formats a Date as yyyy-MM-dd, building a new SimpleDateFormat per call because that class is not
 * thread-safe.
 */
package com.tormeria.patient.server.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    public static String formatDateDefault(Date date) {
        return new SimpleDateFormat(DEFAULT_DATE_PATTERN).format(date);
    }
}
