// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /** Formats with the given SimpleDateFormat pattern; null date gives null. */
    public static String formatDateByDateFormate(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format).format(date);
    }
}
