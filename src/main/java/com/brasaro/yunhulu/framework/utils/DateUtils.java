/*
 * Formats Unix-second timestamps with a SimpleDateFormat in the Chinese locale.
 */
package com.brasaro.yunhulu.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 按 pattern 格式化 PHP 时间戳（秒）
     */
    public static String formatPhpTime(String pattern, long seconds) {
        // Seconds become milliseconds (90 → 90000), and the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
