/*
 * Logging wrapper; debugEnable is a public switch that callers set, and it gates only the d
 * methods.
 */
package com.brasaro.yunhulu.business.utils;

import android.util.Log;

/**
 * 日志：d 只在 debugEnable 时输出，e 总是输出
 */
public class LogUtils {

    private static final String TAG = "Gourd";

    public static boolean debugEnable = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into "null", so nothing null is passed to Log.
        if (debugEnable) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
