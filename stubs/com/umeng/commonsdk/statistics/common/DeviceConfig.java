// Stands in for Umeng commonsdk DeviceConfig: no device identifiers are read, so "" is returned and the app makes its own UUID.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        return "";
    }
}
