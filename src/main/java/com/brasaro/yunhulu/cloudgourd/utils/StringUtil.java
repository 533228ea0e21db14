/*
 * Parses the trimmed text as a BigDecimal and prints it in plain notation without trailing zeros;
 * null stays null.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import java.math.BigDecimal;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 去掉数字末尾多余的 0 和小数点，如 "12.50" -> "12.5"，"3.0" -> "3"，"1.2E7" -> "12000000"
     */
    public static String clearDotAndZero(String number) {
        if (number == null) {
            return null;
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back exactly as given, without trimming.
            return number;
        }
    }
}
