/*
 * Converts a price into an integer or into display text. Amounts are rounded up with Math.ceil,
 * and a price of zero or below becomes a "negotiable" string or a placeholder. Amounts of 10000 or
 * more switch to a ten-thousand unit. Every method is static and keeps no state.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.content.Context;

import com.brasaro.yunhulu.cloudgourd.R;

import java.text.DecimalFormat;

/**
 * 价格辅助类
 */

public class PriceHelper
{
    /**
     * 向上取整的金额
     */
    public static int intPrice(double price) {
        // Rounds up before truncating, so 12.01 gives 13 and -0.5 gives 0. Values beyond the int
        // range clamp to Integer.MAX_VALUE.
        return Double.valueOf(Math.ceil(price)).intValue();
    }

    /**
     * 向上取整的金额，不大于0时显示面议
     */
    public static String intPrice(Context context, double price) {
        if (price <= 0) {
            return context.getString(R.string.discuss_personally);
        } else {
            return String.valueOf(Double.valueOf(Math.ceil(price)).intValue());
        }
    }

    /**
     * Below 10000 the price is rounded up, so 9999.2 shows as ￥10000. From 10000 it is divided
     * without rounding, so 12345 shows as ￥1.2345万.
     */
    public static String containsOfflinePrice(Context context, double price) {
        if (price <= 0){
            // Only a logged-in user sees the negotiable text; guests get the "￥-" placeholder.
            if (LoginHelper.isLogin()) {
                return context.getString(R.string.discuss_personally);
            }
            return "￥-";
        }else if (price < 10000)
            return "￥" + Double.valueOf(Math.ceil(price)).intValue();
        else
            return "￥" + price/10000 + "万";
    }

    public static String containsOfflineIntPrice(Context context, double price) {
        return containsOfflinePrice(context, price);
    }

    public static String containsOfflinePriceEx(Context context, double price) {
        // Rounding happens before the check, so 0.3 becomes 1 and shows as a price, while -0.7
        // becomes 0 and shows 价格面议.
        int iprice = Double.valueOf(Math.ceil(price)).intValue();
        if (iprice <= 0) {
            return "价格面议";
        } else {
            return context.getString(R.string.rmb) + iprice;
        }
    }

    public static String formatPrice(double price){
        try {
            DecimalFormat format = new DecimalFormat("#.00");
            // The "#.00" pattern drops the integer zero, so 0.5 formats as ".50" and the prefix
            // turns it into "0.50". A value of 1.5 formats directly as "1.50".
            if (price < 1) {
                return "0" + format.format(price);
            } else {
                return format.format(price);
            }
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }
}
