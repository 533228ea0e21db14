/*
 * Called with a context at startup. Deletes files directly in the cache directory whose names end
 * in "_temp.png" and that were modified more than a day ago.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录管理：启动时清理上次遗留的压缩临时图片（超过一天）
 */
public class CacheManager {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The check is strictly greater, so a file exactly that
     * old is kept.
     */
    private static final long MAX_AGE = 24 * 60 * 60 * 1000L;

    public static void init(Context context) {
        File[] files = context.getCacheDir().listFiles();
        // listFiles gives null when the directory cannot be read, so nothing is deleted.
        if (files == null) return;
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith("_temp.png") && now - f.lastModified() > MAX_AGE) {
                f.delete();
            }
        }
    }
}
