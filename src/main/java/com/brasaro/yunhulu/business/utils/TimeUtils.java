/*
 * Formats a timestamp as a Chinese relative age against the device clock and falls back to a
 * calendar date after a week.
 */
package com.brasaro.yunhulu.business.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 距今多久：刚刚、N分钟前、N小时前、N天前（7 天内），更早显示 yyyy-MM-dd。
     * time 小于 10^12 时按秒解释，否则按毫秒
     */
    public static String getDateDiff(long time) {
        // 10^12 splits the two units: 1,500,000,000 is read as seconds and becomes
        // 1,500,000,000,000 ms, while 13-digit values pass through unchanged.
        long millis = time < 1000000000000L ? time * 1000 : time;
        long diff = System.currentTimeMillis() - millis;
        // Whole units are floored, so a diff of 119 s gives "1分钟前". A time in the future has a
        // negative diff and also gives "刚刚".
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < DAY) return diff / HOUR + "小时前";
        if (diff < 7 * DAY) return diff / DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
