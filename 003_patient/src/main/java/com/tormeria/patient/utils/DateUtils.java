package com.tormeria.patient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * commons-lang3 DateUtils (addMonths, parseDate(String, String...) ...) plus the project's date
 * helpers. Text dates are "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils extends org.apache.commons.lang3.time.DateUtils {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    public static final String HH_MM_SS = "HH:mm:ss";

    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy/MM",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyy.MM"};

    /**
     * A Date is returned as it is; text is tried against the usual patterns. null when nothing
     * matches.
     */
    public static Date parseDate(Object str) {
        if (str == null) {
            return null;
        }
        if (str instanceof Date) {
            return (Date) str;
        }
        try {
            return parseDate(str.toString().trim(), PARSE_PATTERNS);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Strictly "yyyy-MM-dd HH:mm:ss"; other text throws IllegalArgumentException (callers check formats with it). */
    public static Date parseYMDFullDateTime(String str) {
        try {
            return parseDateStrictly(str, YYYY_MM_DD_HH_MM_SS);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static Date stringToFullDate(String str) {
        return parseOrNull(str, YYYY_MM_DD_HH_MM_SS);
    }

    public static Date parseY_M_DDate(String str) {
        return parseOrNull(str, YYYY_MM_DD);
    }

    /** The same day at 00:00:00. */
    public static Date parseY_Mate(Date date) {
        return getDateToDate(date);
    }

    public static Date convertString2Date(String pattern, String str) {
        return parseOrNull(str, pattern);
    }

    private static Date parseOrNull(String str, String pattern) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return formatDate(date, YYYY_MM_DD);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : DateFormatUtils.format(date, pattern);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, YYYY_MM_DD_HH_MM_SS);
    }

    public static String dateToSimpleString(Date date) {
        return formatDate(date, YYYY_MM_DD);
    }

    public static String getDateTimeY_M_D(Date date) {
        return formatDate(date, YYYY_MM_DD);
    }

    public static String getDateTimeV1(Date date) {
        return formatDate(date, HH_MM_SS);
    }

    public static String getDate() {
        return getDate(YYYY_MM_DD);
    }

    public static String getDate(String pattern) {
        return DateFormatUtils.format(new Date(), pattern);
    }

    public static String getDateTime() {
        return getDate(YYYY_MM_DD_HH_MM_SS);
    }

    public static String getCurrentDateToString() {
        return getDate(YYYY_MM_DD_HH_MM_SS);
    }

    public static String getTime() {
        return getDate(HH_MM_SS);
    }

    public static Date addDay(Date date, int days) {
        return addDays(date, days);
    }

    /** The date `days` days later, as yyyy-MM-dd. */
    public static String getDateAfter(Date date, int days) {
        return formatDate(addDays(date, days));
    }

    public static Date getDateAfterNew(Date date, int days) {
        return addDays(date, days);
    }

    public static Date getDateBefore(Date date, int days) {
        return addDays(date, -days);
    }

    public static Date getSubtractMonth(Date date, int months) {
        return addMonths(date, -months);
    }

    /** 00:00:00 of the same day. */
    public static Date getDateToDate(Date date) {
        return date == null ? null : truncate(date, Calendar.DAY_OF_MONTH);
    }

    /** The date cut to whole seconds. */
    public static Date getThisDateTime(Date date) {
        return date == null ? null : truncate(date, Calendar.SECOND);
    }

    /** From epoch seconds. */
    public static Date getDateToString(long seconds) {
        return new Date(seconds * 1000L);
    }

    /** From epoch milliseconds. */
    public static Date getDateBy13Timestamp(long millis) {
        return new Date(millis);
    }

    public static boolean contrastRemoveHourMinuteSecond(Date date1, Date date2) {
        return isSameDay(date1, date2);
    }

    /** begin <= now <= end */
    public static boolean isEffectiveDate(Date now, Date begin, Date end) {
        return !now.before(begin) && !now.after(end);
    }

    /** Whole seconds from start to end (negative when end is earlier). */
    public static long getSecondOfTwoDate(Date start, Date end) {
        return (end.getTime() - start.getTime()) / 1000L;
    }

    public static long secondsBetween1(Date start, Date end) {
        return getSecondOfTwoDate(start, end);
    }

    /** Days from start to end, both yyyy-MM-dd. */
    public static long getDaysBetween(String start, String end) throws ParseException {
        Date startDate = parseDate(start, YYYY_MM_DD);
        Date endDate = parseDate(end, YYYY_MM_DD);
        return (endDate.getTime() - startDate.getTime()) / MILLIS_PER_DAY;
    }

    /** Time from begin to end, both yyyy-MM-dd HH:mm:ss, as HH:mm:ss. */
    public static String getSubtractSFM(String begin, String end) {
        long seconds = getSecondOfTwoDate(parseYMDFullDateTime(begin), parseYMDFullDateTime(end));
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Last moment of a "yyyy-MM" month: "yyyy-MM-dd 23:59:59". */
    public static String getMonthEndString(String month) {
        Date first = parseOrNull(month, "yyyy-MM");
        Date last = addDays(addMonths(first, 1), -1);
        return formatDate(last, YYYY_MM_DD) + " 23:59:59";
    }

    /**
     * Times from `from` to `to`, every `minutes` minutes, as yyyy-MM-dd HH:mm:ss; `to` closes the
     * list when the step does not land on it.
     */
    public static List<String> getIntervalDateTimeList(Date from, Date to, int minutes) {
        List<String> list = new ArrayList<>();
        Date time = from;
        while (time.before(to)) {
            list.add(formatDateTime(time));
            time = addMinutes(time, minutes);
        }
        list.add(formatDateTime(to));
        return list;
    }

    /** Today at a random second strictly between 08:00:00 and 18:00:00. */
    public static Date generateRandomTimestamp() {
        Date eight = addHours(getDateToDate(new Date()), 8);
        return addSeconds(eight, ThreadLocalRandom.current().nextInt(1, 10 * 3600));
    }

    /** Birth date from a 15- or 18-digit id card. */
    public static Date getBirthDayFromIdCard(String idCard) throws ParseException {
        String birth = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        return parseDateStrictly(birth, "yyyyMMdd");
    }

    /** Age in whole years on today's date. */
    public static int getAgeByBirthDay(Date birthDay) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
