/*
 * Formats date text for display: today's date in a fixed pattern, and trimming of server date
 * strings.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示
 */
public class DateHelper {

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String formatCurrentTime() {
        // A new formatter is created on each call, because SimpleDateFormat is not safe to share
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 商标日期字符串只保留日期部分（yyyy-MM-dd），空值显示 "-"
     */
    public static String formatData(String date) {
        if (TextUtils.isEmpty(date)) {
            return "-";
        }
        // Keeps the first 10 characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; shorter
        // strings are returned unchanged.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
