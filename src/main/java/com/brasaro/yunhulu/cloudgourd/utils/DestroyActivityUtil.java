/*
 * Keeps a static name-to-Activity registry so one part of the app can finish an Activity that was
 * registered elsewhere, by name. Registering a name again replaces the earlier Activity, and
 * finishing one leaves its entry in the map.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DestroyActivityUtil {

    private static Map<String,Activity> destoryMap = new HashMap<>();
    /**
     * 添加到销毁队列
     * @param activity 要销毁的activity
     */
    public static void addDestoryActivityToMap(Activity activity,
                                                             String activityName ){
        destoryMap.put(activityName, activity);
    }

    /**
     * 销毁指定Activity
     * @param activityName
     */
    public static void destoryActivity( String activityName){
        // activityName must be non-null whenever the map has entries, since equals is called on
        // it.
        Set<String> keySet=destoryMap.keySet();

        if (keySet.size()>0){
            for ( String key:keySet){
                if (activityName.equals(key)){
                    destoryMap.get(key). finish();
                }
            }
        }

    }



}
