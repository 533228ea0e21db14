/*
 * Returns the distribution channel from the CHANNEL meta-data entry of the app's manifest, or a
 * fixed default when that entry is absent or cannot be read.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ChannelHelper {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("CHANNEL");
            if (TextUtils.isEmpty(channel) || "null".equals(channel)) {
                // A numeric manifest value is stored as an integer, so the string lookup misses
                // it; -1 marks absence, so a real channel of -1 also yields the default.
                int channelId = appInfo.metaData.getInt("CHANNEL", -1);
                if (channelId != -1) {
                    channel = String.valueOf(channelId);
                    return channel;
                } else return "sbzrjyb";
            } else return channel;
        } catch (Exception e) {
            // This also covers an app with no meta-data at all, where metaData is null.
            return "sbzrjyb";
        }
    }

}
