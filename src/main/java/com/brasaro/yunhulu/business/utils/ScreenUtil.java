/*
 * Reads the current display width from the resources' DisplayMetrics, either in raw pixels or
 * converted to dp.
 */
package com.brasaro.yunhulu.business.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @param inDp true 时返回 dp 值
     */
    public static int getScreenWidth(Activity activity, boolean inDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Dividing by density turns pixels into dp, and adding 0.5 before the int cast rounds to
        // the nearest value: 1080 px at density 2.75 is 392.7, then 393.2, which is cast to 393.
        return inDp ? (int) (dm.widthPixels / dm.density + 0.5f) : dm.widthPixels;
    }
}
