/*
 * Turns any object into a display string and maps null to an empty string.
 */
package com.brasaro.yunhulu.business.utils;

/**
 * 字符串转换
 */
public class StringUtils {

    /**
     * null 转为 ""，其他取 String.valueOf
     */
    public static String toString(Object object) {
        return object == null ? "" : String.valueOf(object);
    }
}
