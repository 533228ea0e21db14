/*
 * Every call opens the same private preferences file through the static context from
 * BaseApplication, so it only works after that context is set.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * SharedPreferences 存取，值按存入时的类型保存和返回
 */
public class PreferencesUtils {

    public static final String FILE_NAME = "gourd_preferences";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存值：String、Boolean、Integer、Long、Float 按原类型，其他类型存 toString()，null 删除该键
     */
    public static void put(String key, Object value) {
        // apply writes in the background, but the in-memory values change at once, so a get right
        // after put sees the new value.
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as strings: a Double 1.5 is saved, and later returned, as
            // "1.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 取值：有存储时返回存入的值（原类型），否则返回 defaultValue
     */
    public static Object get(String key, Object defaultValue) {
        // getAll gives back the stored object itself, so a value put as Long comes back as Long
        // and the caller must cast it or use String.valueOf. defaultValue is used only when the
        // key is absent.
        Object value = sp().getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
