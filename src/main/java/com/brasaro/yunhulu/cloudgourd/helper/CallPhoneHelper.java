/*
 * Opens the system dialer with a number already filled in, leaving the user to place the call.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话：打开系统拨号界面并填入号码
 */
public class CallPhoneHelper {

    public static void callPhoneSystem(Activity activity, String phone) {
        if (activity == null) {
            return;
        }
        // ACTION_DIAL only shows the dialer; it does not start the call, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
