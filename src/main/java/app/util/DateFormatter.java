/*
 * Formats the current day and time, or a day offset from today, as strings in the default locale.
 * Each call makes its own SimpleDateFormat, so no formatter is shared between calls. Several
 * public methods are aliases that return todayDate or currentDateTime.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings used by the step ledger, login records and daily limits. Day keys are yyyy-MM-dd,
 * step history records are MM-dd.
 */
public class DateFormatter {
    /**
     * INSTANCE and Companion are one and the same object, used for the instance getters.
     */
    public static final DateFormatter INSTANCE = new DateFormatter();
    public static final DateFormatter Companion = INSTANCE;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Calendar handles month and year rollover, so an offset of -1 on March 1 gives the last day
     * of February.
     */
    private static Date daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String todayDate() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String currentDate() {
        return todayDate();
    }

    public static String today() {
        return todayDate();
    }

    public String getTodayDate() {
        return todayDate();
    }

    public static String currentDateTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public String getNowTime() {
        return currentDateTime();
    }

    public static int day() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String yearMonth() {
        return format("yyyy-MM", new Date());
    }

    public static String todayRecordDate() {
        return format("MM-dd", new Date());
    }

    /**
     * Yesterday in MM-dd form; on January 1 this gives 12-31, and no year is shown.
     */
    public static String previousRecordDate() {
        return format("MM-dd", daysFromToday(-1));
    }
}
