/*
 * Turns a Bitmap into a Base64 string.
 */
package com.brasaro.yunhulu.business.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转换
 */
public class BitmapUtils {

    /**
     * PNG 编码后转 Base64（不换行），bitmap 为 null 时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP gives a single line with no line breaks, as needed for embedding in one request
        // field.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
