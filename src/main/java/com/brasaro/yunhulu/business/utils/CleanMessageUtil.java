/*
 * Measures and clears two cache directories: the internal cache always, and the external cache
 * only when external storage reports MEDIA_MOUNTED. Sizes are summed recursively in bytes and
 * formatted by getFormatSize.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存大小统计与清理（内部缓存目录和外部缓存目录）
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; getFolderSize returns 0 for null, so the total
            // stays valid.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        // Returns quietly for null, a missing path or a plain file, so clearAllCache needs no
        // checks of its own.
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete can't remove a non-empty directory;
            // failed deletes are ignored.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // Directories count only the lengths of the files under them, not the directories' own
        // sizes.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 例：0 -> "0KB"，1536 -> "1.50KB"，3145728 -> "3.00MB"
     */
    private static String getFormatSize(double size) {
        // Each unit is used only when the value is at least 1 in it. For example, 1023 bytes gives
        // "0KB" and 1073741824 gives "1.00GB".
        double kb = size / 1024;
        if (kb < 1) return "0KB";
        double mb = kb / 1024;
        if (mb < 1) return scale(kb) + "KB";
        double gb = mb / 1024;
        if (gb < 1) return scale(mb) + "MB";
        return scale(gb) + "GB";
    }

    private static String scale(double value) {
        // Rounds half up to two decimal places, e.g. 1.005 MB shows as "1.01" or "1.00" depending
        // on the exact binary value of the double.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
