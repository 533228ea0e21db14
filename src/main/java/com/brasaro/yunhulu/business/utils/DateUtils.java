/*
 * Formats the current time and reads date fields using the default time zone. Each call makes a
 * new SimpleDateFormat or Calendar, so no instance is shared between calls.
 */
package com.brasaro.yunhulu.business.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期与日期字段
 */
public class DateUtils {

    public static String getCurrentFormattedDate(String pattern) {
        // Locale.CHINA fixes month and weekday names for patterns that print them, whatever the
        // device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 月份，从 0 开始（与 DatePickerDialog 一致）
     */
    public static int getMonth(Date date) {
        // For example, any date in January gives 0 and any date in December gives 11.
        return field(date, Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
