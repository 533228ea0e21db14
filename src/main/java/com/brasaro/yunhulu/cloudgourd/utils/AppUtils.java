/*
 * Static helpers. Two of them build ACTION_DELETE intents for a package:<name> URI to ask the
 * system to uninstall an app: uninstallApk starts its intent at once from the given context, and
 * getUninstallAppIntent returns one with FLAG_ACTIVITY_NEW_TASK for the caller to start.
 * getActivity reads the framework's ActivityThread state through reflection to find an Activity
 * that is not paused.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * 卸载软件(指定包名)
     */
    public static void uninstallApk(Context context, String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        context.startActivity(intent);
    }

    /**
     * 卸载apk
     *
     * @param packagename 包名
     */
    public static Intent getUninstallAppIntent(String packagename) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packagename));
        // NEW_TASK lets the caller start the returned intent from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取当前渲染的activity 需要反射，有风险
     */
    @SuppressLint("PrivateApi")
    public static Activity getActivity() {
        try {
            @SuppressLint("PrivateApi")
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, which is why it is invoked with a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities;
            // The mActivities field is read as a HashMap below API 19 and as an ArrayMap from 19
            // on.
            if (Build.VERSION.SDK_INT < 19) {
                activities = (HashMap) activitiesField.get(activityThread);
            } else {
                activities = (ArrayMap) activitiesField.get(activityThread);
            }
            // Returns the first record whose paused field is false, in the map's iteration order.
            // It returns null when every record is paused or when any reflective lookup or access
            // throws.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
