/*
 * Clears Glide's image caches for the whole application.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 图片缓存
 */
public class GlideUtils {

    /**
     * 清除内存缓存（主线程）与磁盘缓存（子线程）
     */
    public static void clearCache(Context context) {
        Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        // Glide requires clearDiskCache to run off the main thread and clearMemory to run on it,
        // so call this method from the main thread.
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }
}
