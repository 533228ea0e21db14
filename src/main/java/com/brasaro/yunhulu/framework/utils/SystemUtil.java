/*
 * Static getters for the device model, brand and Android release from Build. The app version name
 * comes through AppUtils and is "" when it cannot be read.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备与系统信息
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
