/*
 * Checks phone numbers against two fixed patterns; the whole string must match, so spaces or a +86
 * prefix fail.
 */
package com.brasaro.yunhulu.business.utils;

import java.util.regex.Pattern;

/**
 * 手机号格式校验
 */
public class PhoneFormatCheckUtils {

    private static final Pattern CHINA = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Eight digits starting with 5, 6, 8 or 9, e.g. 51234567.
     */
    private static final Pattern HONG_KONG = Pattern.compile("^[5689]\\d{7}$");

    /**
     * 大陆或香港手机号
     */
    public static boolean isPhoneLegal(String phone) {
        return isChinaPhoneLegal(phone) || (phone != null && HONG_KONG.matcher(phone).matches());
    }

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // For example, 13812345678 matches, while 12812345678 fails on the second digit.
        return phone != null && CHINA.matcher(phone).matches();
    }
}
