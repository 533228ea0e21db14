/*
 * Maps trademark type codes to their Chinese names for display.
 */
package com.brasaro.yunhulu.business.utils;

import android.text.TextUtils;

/**
 * 商标类型
 */
public class TradeMarkTypeUtils {

    /**
     * 类型代码转名称：1 普通商标、2 集体商标、3 证明商标、4 特殊商标；空值为 "-"，其他原样返回
     */
    public static String getTradeMarkType(String type) {
        if (TextUtils.isEmpty(type)) return "-";
        // Only the switch uses the trimmed value: " 2 " maps to 集体商标, while an unknown or
        // whitespace-only code is returned with its spaces intact.
        switch (type.trim()) {
            case "1":
                return "普通商标";
            case "2":
                return "集体商标";
            case "3":
                return "证明商标";
            case "4":
                return "特殊商标";
            default:
                return type;
        }
    }
}
