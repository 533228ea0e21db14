/*
 * Downloads an image and saves it to the photo gallery. returnBitMap runs the request
 * synchronously through OkGo, and saveImageToPhotos reports the result to a Handler as message
 * what 0 or 1.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.MediaStore;

import com.yg.library_net.OkGo;

import okhttp3.Response;

/**
 * 下载网络图片并保存到系统相册（须在子线程调用）
 */
public class SavePictureUtils {

    // 发给 Handler 的消息
    private static final int SAVE_SUCCESS = 0;
    /**
     * Sent when bitmap is null or the gallery insert returns null.
     */
    private static final int SAVE_FAILURE = 1;

    /**
     * 下载失败时返回 null
     */
    public static Bitmap returnBitMap(String url) {
        // 与其它请求一样经 OkGo 发出
        try (Response response = OkGo.get(url).getRawCall().execute()) {
            // The try block closes the response. decodeStream gives null for data it can't decode,
            // and any exception also ends in null.
            return BitmapFactory.decodeStream(response.body().byteStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 插入相册，结果以 SAVE_SUCCESS / SAVE_FAILURE 发给 handler
     */
    public static void saveImageToPhotos(Context context, Bitmap bitmap, Handler handler) {
        String uri = null;
        if (bitmap != null) {
            // insertImage returns the new item's URI as a string, or null when the insert fails;
            // the title is made unique by the current time in milliseconds.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "gourd_" + System.currentTimeMillis(), null);
        }
        if (handler != null) {
            // With a null handler the result isn't reported at all.
            handler.obtainMessage(uri != null ? SAVE_SUCCESS : SAVE_FAILURE).sendToTarget();
        }
    }
}
