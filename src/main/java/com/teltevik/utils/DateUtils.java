package com.teltevik.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing and day counting.
 */
public class DateUtils {

    /**
     * Parses with the default locale; null when the text does not match the pattern.
     */
    public static Date parseStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calendar days from start to end with the started day counted as whole, plus one: the same
     * day gives 1, yesterday 2, a week back 8. Mode 2 (days) is the only one in use.
     */
    public static long printDifference(Date start, Date end, int mode) {
        // Rounded, since a day with a daylight-saving change lasts 23 or 25 hours.
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
